/*
 * Wraps an Int as an inline value class whose text form is chosen by the wrapped value. The
 * companion holds twelve named instances for values 1 through 12. toString matches the value
 * against each one and builds its text either by calling a helper with seed-derived keys or by
 * transforming a string one code point at a time. Any other value, including 0 and negatives,
 * falls to the last branch.
 */
package app.ui

import kotlin.jvm.JvmInline

/**
 * On the JVM the wrapper is normally represented as the bare Int, though it is boxed in generic or
 * nullable positions.
 */
@JvmInline
value class UnsignedInt(val value: Int) {
    /**
     * when compares this with each constant by its wrapped Int, so an UnsignedInt(4) built
     * anywhere matches KIND_D.
     */
    override fun toString(): String = when (this) {
        // Each helper key is computed afresh at call time from a seed source xor a constant,
        // truncated to 16 bits, so the text depends on that source's current value.
        KIND_A -> ProcessUtils.decodeText("", (SeedSource.current() xor 0xFFFFF269.toInt()).toShort())
        KIND_B -> CryptoUtils.decode("", (Seeds.current() xor 0xFFFFD4B8.toInt()).toShort())
        KIND_C -> CacheUtils.decodeWithOffset("", (SeedGenerator.current() xor 0xFFFFF7ED.toInt()).toShort(), (SeedGenerator.current() xor 0xFFFFB132.toInt()).toShort())
        KIND_D -> {
            val offset = (SlotStore.current() xor 0x7163).toShort()
            val step = (SlotStore.current() xor 0x50E0).toShort()
            val encoded = ""
            // Sized by UTF-16 length, which bounds the number of code points read, so count never
            // overruns the array.
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                // The shift is a KeyTable entry chosen by position modulo the table size, xor
                // twice the offset plus position times step; the result is added to the decoded
                // value before re-encoding with the same codec.
                out[count] = codec.encode((KeyTable.values[count % KeyTable.values.size].toInt() xor (offset + offset + count * step)) + decoded)
                count++
            }
            String(out, 0, count)
        }
        KIND_E -> {
            val offset = (SeedGenerator2.current() xor 0x3D22).toShort()
            val encoded = ""
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Subtracts twice the offset plus the position; with offset 3, position 0
                // subtracts 6 and position 1 subtracts 7.
                out[count] = codec.encode(codec.decode(codePoint) - (offset + offset + count))
                count++
            }
            String(out, 0, count)
        }
        KIND_F -> CryptoUtil.decodeStr("", (SeedGenerator2.current() xor 0x3773).toShort())
        KIND_G -> ZipEntryVerifier.decryptString("", (PcgRandom.current() xor 0xFFFFA27C.toInt()).toShort())
        KIND_H -> ReflectionUtils2.decodeWithKeys("", (PcgRandom.current() xor 0xFFFFE5B0.toInt()).toShort(), (PcgRandom.current() xor 0xFFFFA0AB.toInt()).toShort())
        KIND_I -> {
            val offset = (SeedGenerator.current() xor 0xFFFF81C0.toInt()).toShort()
            val encoded = ""
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                out[count] = codec.encode((KeyTable.values[count % KeyTable.values.size].toInt() xor (offset + offset + count)) + decoded)
                count++
            }
            String(out, 0, count)
        }
        KIND_J -> {
            val offset = (PcgRandom.current() xor 0xFFFF8F42.toInt()).toShort()
            val step = (PcgRandom.current() xor 0xFFFFCE30.toInt()).toShort()
            val encoded = ""
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Unlike KIND_D this subtracts the mixed key, and the step multiplies the position
                // before the offset is added.
                out[count] = codec.encode(codec.decode(codePoint) - (KeyTable.values[count % KeyTable.values.size].toInt() xor (count * step + offset)))
                count++
            }
            String(out, 0, count)
        }
        KIND_K -> {
            val offset = (RandomSource2.current() xor 0x423C).toShort()
            val encoded = ""
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Adds three times the offset plus the position, so offset 2 at position 4 adds
                // 10.
                out[count] = codec.encode(offset + offset + offset + count + codec.decode(codePoint))
                count++
            }
            String(out, 0, count)
        }
        KIND_L -> DigestHelper.digest("", (SeedSource.current() xor 0xFFFFD416.toInt()).toShort(), (SeedSource.current() xor 0xFFFF801B.toInt()).toShort())
        else -> {
            // Fallback for every value outside 1 to 12; it subtracts the offset plus the position,
            // then a second seed-derived shift.
            val offset = (RandomSource2.current() xor 0x3507).toShort()
            val shift = (RandomSource2.current() xor 0x2A03).toShort()
            val encoded = ""
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                out[count] = codec.encode(codec.decode(codePoint) - (offset + count) - shift)
                count++
            }
            String(out, 0, count)
        }
    }

    /**
     * The constants are created once with the companion; matching against them is by value, so
     * callers need not pass these exact instances.
     */
    companion object {
        val KIND_A = UnsignedInt(1)
        val KIND_B = UnsignedInt(2)
        val KIND_C = UnsignedInt(3)
        val KIND_D = UnsignedInt(4)
        val KIND_E = UnsignedInt(5)
        val KIND_F = UnsignedInt(6)
        val KIND_G = UnsignedInt(7)
        val KIND_H = UnsignedInt(8)
        val KIND_I = UnsignedInt(9)
        val KIND_J = UnsignedInt(10)
        val KIND_K = UnsignedInt(11)
        val KIND_L = UnsignedInt(12)
    }
}
