package app.ui

class EntryKeyComparator<T>(private val indexer: ItemIndexer) : Comparator<Any?> {

    override fun compare(obj1: Any?, obj2: Any?) =
        Ordering.compare(
            indexer.indexOf((obj1 as SlotReader).key),
            indexer.indexOf((obj2 as SlotReader).key)
        )
}
