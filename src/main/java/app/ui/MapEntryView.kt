/*
 * Exposes one slot of an ItemContext as a mutable map entry, reading keys and values from the
 * context's arrays at a fixed index. It records the context's modification count at creation. Each
 * read or write first compares the current count with it and throws
 * ConcurrentModificationException once the count has changed. Equality and hashing accept any
 * Map.Entry with an equal key and value.
 */
package app.ui

import java.util.ConcurrentModificationException

class MapEntryView<K, V>(
    val map: ItemContext<K, V>,
    val index: Int
) : MutableMap.MutableEntry<K, V> {

    /**
     * Taken once at construction, so any later modCount change invalidates this entry.
     */
    val expected = map.modCount()

    override val key: K
        get() {
            checkModification()
            return map.keysArray()[index]
        }

    override val value: V
        get() {
            checkModification()
            return map.currentValues()!![index]
        }

    override fun setValue(newValue: V): V {
        checkModification()
        // The write goes straight into the shared values array, so the context sees it at once.
        map.checkWritable()
        val values = map.valuesArray()
        val old = values[index]
        values[index] = newValue
        @Suppress("UNCHECKED_CAST")
        return old as V
    }

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> &&
            other.key == key &&
            other.value == value

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString(): String = "$key$value"

    private fun checkModification() {
        if (map.modCount() != expected) {
            // Builds the exception message from its encoded form
            val shift = (KeySource.value() xor 0xffff9624.toInt()).toShort().toInt()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = GlyphCodec.forCode(code)
                codes[count] = codec.encode(codec.decode(code) - (shift + shift + count))
                count++
            }
            throw ConcurrentModificationException(String(codes, 0, count))
        }
    }
}
