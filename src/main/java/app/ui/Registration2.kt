/*
 * Single-method callback for undoing a registration, usable as a lambda.
 */
package app.ui

fun interface Registration2 {
    fun unregister()
}
