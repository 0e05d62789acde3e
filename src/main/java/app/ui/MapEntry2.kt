/*
 * A mutable map entry that keeps its own copy of the value. setValue replaces that copy, writes
 * the key and new value back through the owning iterator's putEntry and returns the previous
 * value.
 */
package app.ui

class MapEntry2<K, V>(
    val owner: MapEntryIterator5<K, V>,
    key: K,
    value: V,
) : Pair9<K, V>(key, value), MutableMap.MutableEntry<K, V>, MotionCallback {
    private var storedValue: V = value

    override val value: V
        get() = storedValue

    /**
     * This changes only the local copy and does not write through to the owner.
     */
    fun setStoredValue(value: V) {
        storedValue = value
    }

    override fun setValue(value: V): V {
        val previous = this.value
        setStoredValue(value)
        owner.putEntry(key, value)
        return previous
    }
}
