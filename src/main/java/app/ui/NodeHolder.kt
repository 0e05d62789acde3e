package app.ui

/**
 * Holds a trie node together with its index; [update] replaces the node in place.
 */
internal class NodeHolder<K, V>(value: TrieNode<K, V>, val index: Int) {
    var value: TrieNode<K, V> = value

    inline fun update(f: (TrieNode<K, V>) -> TrieNode<K, V>): NodeHolder<K, V> {
        value = f(value)
        return this
    }

    companion object {
        const val CAPACITY: Int = 8
    }
}
