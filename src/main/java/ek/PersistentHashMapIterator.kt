/*
 * Iterates the values of a PersistentHashMap3 by walking from its first key through the backing
 * map with a PathIterator, and returns only each entry's current value.
 */
package ek

class PersistentHashMapIterator<K, V>(
    map: PersistentHashMap3<K, V>
) : Iterator<V> {
    @JvmField
    val delegate = PathIterator<K, V>(
        map.getFirstKey(),
        map.getBackingMap()
    )

    companion object {
        const val STACK_SIZE = 8
    }

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    override fun next(): V {
        return delegate.next().currentValue()
    }
}
