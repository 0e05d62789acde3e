package app.ui

/** Iterates over the values stored in a [KeySetView3], supporting removal of the current entry. */
class ValueIterator<K, V>(private val iterator: KeySetView3<K, V>) : MutableIterator<V> {

    val indexes = iterator.indices.iterator()
    var currentIndex = -1

    override fun hasNext() = indexes.hasNext()

    override fun next(): V = iterator.storage.values[indexes.next().also {
        currentIndex = it
    }]

    override fun remove() {
        if (currentIndex >= 0) {
            iterator.storage.removeAt(currentIndex)
            currentIndex = -1
        }
    }
}
