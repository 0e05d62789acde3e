/*
 * Invokes block once on the calling thread, and its exceptions propagate.
 */
package app.ui

fun runBlock(block: () -> Unit) {
    block()
}
