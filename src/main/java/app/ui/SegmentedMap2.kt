package app.ui

class SegmentedMap2<K, V>(
    root: TrieNode<K, V>
) : NodeIterator2<K, V, Map.Entry<K, V>>(
    root,
    Array(8) { ArrayEntryIterator() }
) {
    companion object {
        const val INITIAL_INDEX = 0
    }
}
