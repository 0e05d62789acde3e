/*
 * Declares a top-level function that takes no arguments and does nothing.
 */
package app.ui

fun noOp() {
}
