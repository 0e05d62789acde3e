/*
 * Walks a flat Array<Any?> buffer whose first size slots hold alternating keys and values and
 * whose later slots hold TrieNode entries. reset points the iterator at a buffer and start index.
 * hasMore, nextKey and skipPair cover the key-value region, while step and entryAt cover the node
 * region past size.
 */
package app.ui

public abstract class ArrayMapIterator<out K, out V, out T> : Iterator<T>, Marker12 {
    @JvmField
    var index = 0
    @JvmField
    var size = 0
    @JvmField
    var map: Array<Any?> = TrieNode.EMPTY.buffer

    override fun hasNext(): Boolean {
        return hasMore()
    }

    fun nextKey(): K {
        Checks.assertTrue(hasMore())
        return map[index] as K
    }

    /**
     * Returns the node stored at the current index.
     */
    fun entryAt(): TrieNode<out K, out V> {
        Checks.assertTrue(inRange())
        return map[index] as TrieNode<out K, out V>
    }

    /**
     * Skips a key and a value.
     */
    fun skipPair() {
        Checks.assertTrue(hasMore())
        // Keys and values sit in adjacent slots, so one pair is two slots; for example, index 0
        // moves to 2.
        index += 2
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun hasMore(): Boolean {
        return index < size
    }

    fun backing(): Array<Any?> = map

    fun step() {
        Checks.assertTrue(inRange())
        ++index
    }

    fun position(): Int = index

    fun reset(map: Array<Any?>, size: Int) {
        reset(map, size, 0)
    }

    fun reset(map: Array<Any?>, size: Int, index: Int) {
        this.map = map
        this.size = size
        this.index = index
    }

    /**
     * Asserts that the index has already moved past the key-value region, then reports whether it
     * still falls inside the array.
     */
    fun inRange(): Boolean {
        Checks.assertTrue(this.index >= size)
        return this.index < map.size
    }
}
