/*
 * Single-method interface that supplies a Float each time it is called.
 */
package app.ui

internal fun interface FloatProvider {
    fun floatValue(): Float
}
