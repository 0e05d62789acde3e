/*
 * Serializes a Map<K, V> using a HashMap as the builder. Each decoded key and value is inserted
 * with put, and the builder itself is returned as the finished map.
 */
package app.ui

import java.util.HashMap

class MapAdapter<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : AbstractMapBase<K, V, Map<K, V>, HashMap<K, V>>(
    keySerializer,
    valueSerializer
) {
    override val descriptor: SerialDescriptor = MapImpl(keySerializer.descriptor, valueSerializer.descriptor)

    override fun newBuilder(): HashMap<K, V> = HashMap()

    /**
     * Counts key and value as separate elements, so a builder holding 3 entries reports 6.
     */
    override fun builderSize(builder: HashMap<K, V>): Int = builder.size * 2

    override fun checkCapacity(builder: HashMap<K, V>, size: Int) {
        // Nothing to reserve for a HashMap builder.
    }

    override fun collectionIterator(map: Map<K, V>): Iterator<Map.Entry<K, V>> = map.entries.iterator()

    override fun collectionSize(map: Map<K, V>): Int = map.size

    /**
     * Reuses the map when it already is a HashMap; any other map is copied into a new one.
     */
    override fun toBuilder(map: Map<K, V>): HashMap<K, V> = map as? HashMap<K, V> ?: HashMap(map)

    override fun toResult(builder: HashMap<K, V>): Map<K, V> = builder

    override fun insertKeyValuePair(builder: HashMap<K, V>, index: Int, key: K, value: V) {
        // The index is not used, and a repeated key overwrites the earlier value.
        builder.put(key, value)
    }
}
