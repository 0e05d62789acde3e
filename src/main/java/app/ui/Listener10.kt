/*
 * Declares a no-argument event callback that can be written as a lambda.
 */
package app.ui

fun interface Listener10 {
    fun onEvent()
}
