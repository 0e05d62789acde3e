/*
 * Collects maps from a flow, asks MapLookup.find for the Float key that matches the held value,
 * then moves lookup to that key and sets the value as current.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class MapLookup2<T>(
    private val value: T,
    private val lookup: CacheSource<T>,
) : FlowCollector<Map<Float, T>> {
    override suspend fun emit(map: Map<Float, T>) {
        // When no key is found, an IllegalArgumentException ends the collection before lookup is
        // changed.
        val key = MapLookup.find(map, value)
            ?: throw IllegalArgumentException(SeededStringDecoder.decode("", (BaseSeed.next() xor 0x57f2).toShort()))
        lookup.moveTo(key)
        lookup.setCurrent(value)
    }
}
