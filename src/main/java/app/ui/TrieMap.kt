/*
 * Keeps a mutable view over a PersistentHashMap2 by holding a current trie root and an entry
 * count. Lookups and edits go to the root TrieNode, passing this map as the context for the edit.
 * The original map is kept, so toPersistentMap can return it unchanged when the root was never
 * replaced.
 */
package app.ui

class TrieMap<K, V>(private var map: PersistentHashMap2<K, V>) : ForwardingFlowMap<K, V>(), Context2<K, V> {

    private var root: TrieNode<K, V> = map.rootNode()
    private var owner: DefaultFlags2 = DefaultFlags2()
    private var count: Int = map.size
    private var modCount: Int = 0
    private var previousValue2: V? = null

    override fun clear() {
        @Suppress("UNCHECKED_CAST")
        root = TrieNode.EMPTY as TrieNode<K, V>
        updateCount(0)
    }

    override fun containsKey(key: K): Boolean {
        // A null key hashes as 0. The same rule is used by get, put and both remove overloads.
        return root.containsKey(key?.hashCode() ?: 0, key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, key, 0)
    }

    override fun put(key: K, value: V): V? {
        // This is reset first so a value left from an earlier call is not returned if this put
        // records none.
        previousValue2 = null
        root = root.put(key?.hashCode() ?: 0, key, value, 0, this)
        return previousValue2
    }

    override fun putAll(from: Map<out K, V>) {
        val m = from as? PersistentHashMap2<K, V> ?: (from as? TrieMap<K, V>)?.toPersistentMap()

        if (m != null) {
            val mutator = Spacing()
            val oldSize = size
            val oldRootNode = root
            val newRootNode = m.rootNode()
            root = oldRootNode.putAll(newRootNode, 0, mutator, this)
            // The merged size subtracts mutator.delta, so 3 existing plus 2 incoming with delta 1
            // gives 4.
            val newSize = oldSize + m.size - mutator.delta
            if (oldSize != newSize) {
                updateCount(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        previousValue2 = null
        val newRootNode = root.remove(key?.hashCode() ?: 0, key, 0, this)
        @Suppress("UNCHECKED_CAST")
        root = newRootNode ?: TrieNode.EMPTY as TrieNode<K, V>
        return previousValue2
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = size
        @Suppress("UNCHECKED_CAST")
        val newRootNode = root.removeEntry(key?.hashCode() ?: 0, key as K, value as V, 0, this)
        @Suppress("UNCHECKED_CAST")
        root = newRootNode ?: TrieNode.EMPTY as TrieNode<K, V>
        // Success is judged only by the size changing, so the count must be updated inside
        // removeEntry.
        return oldSize != size
    }

    override val size: Int
        get() = count

    fun updateCount(i: Int) {
        count = i
        // Every count change also bumps modCount, which modCountValue exposes.
        modCount++
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntrySet2(this)

    override val keys: MutableSet<K>
        get() = KeySetView2(this)

    override val values: MutableCollection<V>
        get() = ValuesCollection2(this)

    fun setPrevious(o: V?) {
        previousValue2 = o
    }

    override fun toPersistentMap(): PersistentHashMap2<K, V> {
        val newMap = if (root === map.rootNode()) {
            map
        } else {
            // A fresh owner is installed before building the snapshot from the current root.
            owner = DefaultFlags2()
            PersistentHashMap2(root, size)
        }
        map = newMap
        return newMap
    }

    fun setRoot(node: TrieNode<K, V>) {
        root = node
    }

    fun modCountValue(): Int {
        return modCount
    }

    fun setOwner(flags: DefaultFlags2) {
        owner = flags
    }

    fun ownerFlags(): DefaultFlags2 {
        return owner
    }

    fun setModCount(i: Int) {
        modCount = i
    }

    fun previousValue(): V? {
        return previousValue2
    }

    fun rootNode(): TrieNode<K, V> {
        return root
    }

    companion object {
        const val NODE_SIZE = 8
    }
}
