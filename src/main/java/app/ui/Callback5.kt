/*
 * Single-method callback with no arguments or result, lambda-implementable.
 */
package app.ui

fun interface Callback5 {
    fun onFired()
}
