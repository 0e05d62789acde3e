/*
 * Walks a map's keys as a chain: it starts at `current`, each next returns that key and moves to
 * the key given by its Pair11's nextKey. Iteration stops after map.size keys rather than on a null
 * key. A key missing from the map is reported as a ConcurrentModificationException, and removal is
 * not supported.
 */
package app.ui

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class MapIterator<E>(@JvmField var current: Any?, val map: Map<E, Pair11>) :
    MutableIterator<E>, Marker12 {
    /**
     * Counts the keys returned so far; hasNext compares it with the map's current size.
     */
    var index = 0

    private fun checkHasNext() {
        if (!this.hasNext()) {
            throw NoSuchElementException()
        }
    }

    override fun hasNext(): Boolean {
        val index = this.index
        return index < map.size
    }

    override fun next(): E {
        checkHasNext()
        val next: E =
            current as E
        index++
        val pair11: Pair11? = map[next]
        // A returned key with no entry means the chain no longer matches the map. The exception
        // message holds that key followed by the built suffix.
        if (pair11 != null) {
            current = pair11.nextKey()
            return next
        }
        val builder = StringBuilder(
            CacheUtils.decodeWithKey("", (SeedSource.seed() xor 0x1fc5).toShort())
        ).append(next)
        val baseKey = (PcgRandom.seed() xor 0xffffce15.toInt()).toShort()
        val stepKey = (PcgRandom.seed() xor 0xffff8877.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CharMapper.of(code)
            codes[count] = mapper.fromValue(
                mapper.toValue(code)
                        - (KeyTable.mask[count % KeyTable.mask.size] xor (count * stepKey + baseKey))
            )
            count++
        }
        throw ConcurrentModificationException(
            builder.append(String(codes, 0, count)).toString()
        )
    }

    /**
     * Always throws, so the iterator is read-only despite MutableIterator.
     */
    override fun remove() {
        throw UnsupportedOperationException(
            StringDecoderB.decode("", (RandomSource2.seed() xor 0x5e86).toShort())
        )
    }
}
