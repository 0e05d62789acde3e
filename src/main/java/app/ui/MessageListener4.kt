/*
 * A single-method callback that takes one message string and returns nothing.
 */
package app.ui

fun interface MessageListener4 {
    operator fun invoke(message: String): Unit
}
