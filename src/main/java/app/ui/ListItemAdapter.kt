/*
 * Adapts a ContentRecorder and an ItemIndexer to ListAdapter3, taking counts, keys and values from
 * the recorder and composing each item inside PinnableItem with the host's content scope.
 */
package app.ui

import androidx.compose.runtime.Composable

internal class ListItemAdapter(
    private val host: PageHost,
    private val recorder: ContentRecorder,
    private val scope: ItemIndexer
) : ListAdapter3 {
    override fun createViewHolder() = scope

    @Composable
    override fun bindViewHolder(index: Int, key: Any?) =
        PinnableItem(key, index, host.contentScope()) {
            recorder.ItemContent(index)
        }

    /**
     * Asks the indexer first and falls back to recorder.itemAt only when that returns null.
     */
    override fun getItem(index: Int) = createViewHolder().getItem(index) ?: recorder.itemAt(index)

    override fun getItemCount() = recorder.count()

    override fun keys() = recorder.keys()

    override fun ids() = recorder.intList()

    override fun valueAt(index: Int) = recorder.valueAt(index)

    override fun indexOfItem(key: Any?) = createViewHolder().indexOfItem(key)

    /**
     * Compares only recorder, so adapters with different host or scope still count as equal,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemAdapter) return false

        if (recorder != other.recorder) return false

        return true
    }

    override fun hashCode(): Int {
        return recorder.hashCode()
    }
}
