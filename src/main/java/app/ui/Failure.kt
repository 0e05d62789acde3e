/*
 * Top-level helper that hands the message to Errors.fail and never returns.
 */
package app.ui

fun fail(value: String): Nothing {
    Errors.fail(value)
}
