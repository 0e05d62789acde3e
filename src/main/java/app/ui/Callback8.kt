/*
 * Declares a functional interface with one no-argument, no-result method, so a lambda can
 * implement it.
 */
package app.ui

fun interface Callback8 {
    fun run()
}
