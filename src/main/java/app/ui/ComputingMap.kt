package app.ui

class ComputingMap<K, V>(
    private val map: MutableMap<K, V>,
    private val compute: (K) -> V
) : DefaultingMap<K, V>, MutableMap<K, V> by map {
    /**
     * Returns the stored value, or the computed default when the key is absent.
     * The computed default is not stored in the map.
     */
    override fun computeFor(key: K): V {
        val backing = backingMap()
        val value = backing[key]
        return if (value == null && !backing.containsKey(key)) {
            compute(key)
        } else {
            @Suppress("UNCHECKED_CAST")
            value as V
        }
    }
    override fun backingMap(): MutableMap<K, V> = map
    override fun equals(other: Any?): Boolean = backingMap() == other
    override fun hashCode(): Int = backingMap().hashCode()
    override fun toString(): String = backingMap().toString()
}
