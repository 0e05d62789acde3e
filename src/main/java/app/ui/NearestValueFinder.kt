/*
 * Handles emitted float-keyed maps: it looks up a key against the fallback and fetches through the
 * cache for it, then in every case stores into the cache the map value nearest the cache's current
 * position, or the cache default.
 */
package app.ui

import kotlin.math.abs

class NearestValueFinder<T>(
    private val fallback: T,
    private val cache: CacheSource<T>,
    private val extractor: ResultMapper<Float>
) : Handler4<Map<Float, T>> {

    override suspend fun emit(value: Map<Float, T>) {
        try {
            val key = MapLookup.find(value, fallback)
            if (key == null) {
                val first = (MaskSeed.current() xor 0xffff83ba.toInt()).toShort()
                val second = (MaskSeed.current() xor 0xffffeb0e.toInt()).toShort()
                val codes = IntArray("".length)
                val decoder = StringCursor("")
                var index = 0
                while (decoder.hasNext()) {
                    val code = decoder.nextCodePoint()
                    val instance = CharDecoder.forCodePoint(code)
                    codes[index] = instance.transform(first + index + instance.keyAt(code) + second)
                    index++
                }
                throw IllegalArgumentException(String(codes, 0, index))
            }

            CacheSource.fetch(cache, key, extractor)
        } finally {
            // In finally, so the cache is updated even when the lookup throws.
            findNearest(value)
        }
    }

    private fun findNearest(value: Map<Float, T>) {
        val cachePoint = CacheSource.currentPoint(cache).position()
        // Keeps entries within 0.5 of the position: at 2.3, key 2.0 (distance 0.3) stays and key
        // 3.0 (distance 0.7) is dropped.
        val nearest = value.entries.filter { abs(it.key - cachePoint) < 0.5f }
            .associateBy({ it.key }, { it.value })
        CacheSource.store(cache, ListUtils3.firstOrNull(nearest.values) ?: cache.defaultValue())
    }
}
