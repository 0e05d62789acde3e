package app.ui

/** Iterator over map entries stored as key/value pairs in an array. */
internal class ArrayEntryIterator<K, V> : ArrayMapIterator<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> {
        requireCondition(hasNextEntry())
        position += 2
        return Pair9(array[position - 2], array[position - 1])
    }

    companion object {
        const val OFFSET = 0
    }
}
