/*
 * Walks an InsertionOrderedMap by following each entry's next-key link from a starting key, so
 * entries come back in link order. The iterator is fail-fast: every next compares the table's
 * modCount with a snapshot. remove refreshes that snapshot after deleting the last returned key,
 * so the iterator's own removals do not trip the check.
 */
package app.ui

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class CacheEntryIterator<K, V>(
    private var nextKey: Any?,
    val map: InsertionOrderedMap<K, V>,
) : MutableIterator<ChainedValue<V>> {

    var index: Int = 0

    private var expectedModCount: Int = map.table.modCount()

    var lastKey: Any? = Defaults32.NONE

    private var canRemove: Boolean = false

    private fun checkCanRemove() {
        if (!canRemove) throw IllegalStateException()
    }

    private fun checkModCount() {
        if (map.table.modCount() != expectedModCount) throw ConcurrentModificationException()
    }

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * Iteration ends when index reaches map.size, not when a null key is reached. remove
     * decrements index because the map shrinks by one.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): ChainedValue<V> {
        checkModCount()
        checkHasNext()
        lastKey = nextKey
        canRemove = true
        index++
        val entry = map.table.get(nextKey)
        // A key with no entry means the link chain and the size disagree, so next throws
        // ConcurrentModificationException naming that key. index, lastKey and canRemove have
        // already advanced at that point.
        if (entry != null) {
            val node = entry as ChainedValue<V>
            nextKey = node.getNextKey()
            return node
        }
        // Decodes the message prefix.
        val firstKey = (StringKeySeed.value() xor 0xfffff1ac.toInt()).toShort()
        val secondKey = (StringKeySeed.value() xor 0xffffe59a.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val shift = GlyphShift.of(codePoint)
            codePoints[count] = shift.encode(firstKey + count + shift.decode(codePoint) + secondKey)
            count++
        }
        val prefix = String(codePoints, 0, count)
        throw ConcurrentModificationException(
            prefix + nextKey + StringDecoderB.decode("", (StringKeySeed.value() xor 0xffff9488.toInt()).toShort())
        )
    }

    override fun remove() {
        checkCanRemove()
        map.remove(lastKey)
        lastKey = null
        canRemove = false
        expectedModCount = map.table.modCount()
        index--
    }
}
