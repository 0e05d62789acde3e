/*
 * Wraps an Int as a mode with four named values, kept as a plain int where the compiler can avoid
 * boxing. Each named mode turns its label into a string at run time, from a key and constants.
 * Auto, Text and Line each use their own offset rule. Any other value, Word included, goes through
 * AppInitializer.decodeWith.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
value class IntMode(@PublishedApi internal val value: Int) {
    companion object {
        val Auto = IntMode(0)
        val Text = IntMode(1)
        val Line = IntMode(2)
        val Word = IntMode(3)
    }

    // Each known mode decodes its own label; any other value falls back to a shared one.
    override fun toString(): String = when (value) {
        Auto.value -> {
            // Offset and shift both come from the same key XORed with different constants and are
            // cut to 16 bits.
            val offset = (SeedGenerator.key() xor 0xffffee49.toInt()).toShort()
            val shift = (SeedGenerator.key() xor 0xffffbe23.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                // The amount subtracted grows with position: at index 2 it is offset + 2 + shift.
                // So equal characters at different positions turn into different results.
                codes[index] = codec.fromValue(codec.toValue(code) - (offset + index) - shift)
                index++
            }
            String(codes, 0, index)
        }
        Text.value -> {
            val offset = (SlotStore.key() xor 0x4763).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                // Text adds offset plus index rather than subtracting it. At index 0 only the
                // offset is added.
                codes[index] = codec.fromValue(offset + index + codec.toValue(code))
                index++
            }
            String(codes, 0, index)
        }
        Line.value -> {
            val offset = (SeedSource.key() xor 0xffffe6cc.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                // Line subtracts three times the offset plus the index. At index 1 that is
                // 3·offset + 1.
                codes[index] = codec.fromValue(codec.toValue(code) - (offset + offset + offset + index))
                index++
            }
            String(codes, 0, index)
        }
        else -> AppInitializer.decodeWith("", (PcgRandom.key() xor 0xfffff719.toInt()).toShort(), (PcgRandom.key() xor 0xffffeb95.toInt()).toShort())
    }
}
