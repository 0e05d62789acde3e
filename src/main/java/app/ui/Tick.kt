/*
 * Wraps an Int as an inline tick value with ZERO and ONE constants; toString gives a decoded label
 * for each of those two values and an empty string for any other.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
value class Tick(val value: Int) {
    companion object {
        val ZERO = Tick(0)

        val ONE = Tick(1)
    }

    override fun toString(): String {
        if (value == ZERO.value) {
            return LabelDecoder.decode(
                "",
                (LabelSeed.value() xor 0xffff917c.toInt()).toShort(),
                (LabelSeed.value() xor 0xffffed14.toInt()).toShort()
            )
        }
        if (value == ONE.value) {
            // Decodes the stored label one code point at a time
            val key = (NameSeed.value() xor 0x21c4).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each code is raised by three times the key plus its index; with key 2 the second
                // point (index 1) rises by 7.
                codes[count] = codec.fromCode(key + key + key + count + codec.toCode(codePoint))
                count++
            }
            return String(codes, 0, count)
        }
        return ""
    }
}
