package app.ui

import java.util.Comparator

// Orders entries by the index of their key, highest index first.
class KeyComparator5<T>(private val indexer: ItemIndexer) : Comparator<SlotReader> {
    override fun compare(
            left: SlotReader,
            right: SlotReader
    ): Int {
        return compareValues(indexer.indexOf(right.key), indexer.indexOf(left.key))
    }
}
