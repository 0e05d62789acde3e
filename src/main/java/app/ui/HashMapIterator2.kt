/*
 * Walks the slot table of a HashMapBase and skips slots whose entry is negative. It can also
 * remove the entry returned last. Construction calls advance, so index starts at the first used
 * slot. A saved copy of the map's modification count detects changes made to the map outside this
 * iterator.
 */
package app.ui

import java.util.ConcurrentModificationException

open class HashMapIterator2<K, V>(
    val map: HashMapBase<K, V>
) {
    var index = 0
    var lastReturned = -1
    /**
     * Snapshot of the map's modification count. remove refreshes it after its own removal, so only
     * outside changes fail the check.
     */
    private var expectedModCount = map.modCount()

    fun hasNext(): Boolean = index < map.tableSize()

    init {
        advance()
    }

    fun advance() {
        while (index < map.tableSize()) {
            val table = map.table()
            if (table[index] >= 0) break
            index++
        }
    }

    fun checkForComodification() {
        if (map.modCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    fun remove() {
        checkForComodification()
        // -1 means no entry is available to remove. A removal resets it to -1, so two removes in a
        // row reach the throwing branch.
        if (lastReturned != -1) {
            map.checkIsMutable()
            map.removeAt(lastReturned)
            lastReturned = -1
            expectedModCount = map.modCount()
        } else {
            // The exception message is decoded at runtime.
            val offset = (SeedSource.value() xor 0xffffe31f.toInt()).toShort()
            val seed = SeedSource.value()
            val key = (seed xor 0x75e3).inv().toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                codePoints[count] = codec.fromValue(offset + count + value - key)
                count++
            }
            throw IllegalStateException(String(codePoints, 0, count))
        }
    }
}
