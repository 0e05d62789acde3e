/*
 * Declares batch-edit bracketing, offset conversion in both directions, and registration of
 * text-buffer listeners.
 */
package app.ui

internal interface BatchEditor {

    fun beginBatchEdit(): Boolean

    fun endBatchEdit(): Boolean

    fun toOriginalOffset(offsetMapping: Long): Long

    fun addListener(block: (TextBuffer) -> Unit)

    fun toOffset(offsetMapping: Long): Long
}
