/*
 * Wraps an Int as an inline value class with Zero and One constants. toString has three separate
 * decode paths, chosen by the wrapped value: zero, one, and anything else.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
value class InlineInt(private val value: Int) {

    companion object {
        val Zero = InlineInt(0)
        val One = InlineInt(1)
    }
    override fun toString(): String = when (value) {
        // Zero uses KeyedDecoder with a key derived from seedValue.
        Zero.value -> KeyedDecoder.decode("", (SeededRandom.seedValue().toInt().xor(0xf68e)).toShort())
        One.value -> {
            val key: Short = (PcgRandom.seedValue().toInt().xor(0xda91)).toShort()
            val codePoints = IntArray("".length)
            var count = 0
            val cursor =  StringCursor("")
            while (true) {
                if (!cursor.hasNext()) break
                val codePoint = cursor.nextCodePoint()
                val decoder =  CharDecoder.forCodePoint(codePoint = codePoint)
                // The key is added twice here, plus the index and the decoder's offset.
                codePoints[count] = decoder.decodeCodePoint(codePoint = (key.toInt() + key + count) + decoder.offsetOf(codePoint))
                count++
            }
            String(codePoints, 0, count)
        }
        else -> {
            // Every other value, negative ones included, takes this path with its own key and a
            // separate shift.
            val key: Short = (SeededRandom.seedValue().toInt().xor(0xc0ca)).toShort()
            val shift: Short = (SeededRandom.seedValue().toInt().xor(0x9fd8)).toShort()
            val codePoints = IntArray("".length)
            var count = 0
            val cursor =  StringCursor("")
            while (true) {
                if (!cursor.hasNext()) break
                val codePoint = cursor.nextCodePoint()
                val decoder =  CharDecoder.forCodePoint(codePoint = codePoint)
                // Each code point gets key, index, offset and shift added before decoding.
                codePoints[count] = decoder.decodeCodePoint(codePoint = (key.toInt() + count + decoder.offsetOf(codePoint)) + shift)
                count++
            }
            String(codePoints, 0, count)
        }
    }
}
