package app.ui

/**
 * Iterates the keys of a [TrieMap] with eight [KeyIterator2]s.
 */
class SegmentedMap<K, V>(
    map: TrieMap<K, V>,
) : HashMapIterator<K, V, K>(
    map,
    Array(8) { KeyIterator2<K, V>() }
) {
    companion object {
        const val INITIAL_FLAG = 0b000
    }
}
