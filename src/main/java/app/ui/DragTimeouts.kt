/*
 * Holds the content drag timeout: fifteen seconds, in milliseconds.
 */
package app.ui

object DragTimeouts {
    const val ContentDragTimeoutMs: Long = 15_000L
}
