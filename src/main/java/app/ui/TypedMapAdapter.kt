package app.ui

/**
 * Serializer for [Pair] that describes it with one element for each component.
 */
public class TypedMapAdapter<K, V>(
    keySerializer: Serializer<K>,
    valueSerializer: Serializer<V>
) : MapBase<K, V, Pair<K, V>>(keySerializer, valueSerializer) {

    override val descriptor: Descriptor =
        buildDescriptor("") {
            element("", keySerializer.descriptor)
            element("", valueSerializer.descriptor)
        }

    override fun keyOf(entry: Pair<K, V>): K = entry.first
    override fun valueOfPair(entry: Pair<K, V>): V = entry.second
    override fun pairOf(key: K, value: V): Pair<K, V> = key to value
}
