/*
 * Packs four 15-bit values and an optional flag into one Long: encodeSlot masks a value to its low
 * 15 bits and shifts it into slot 0 to 3, and extractSlot reverses this. Slots fill bits 0 to 59,
 * and the flag takes bit 63. packChecked reports each argument outside 0..32767 through Reporter,
 * packs with the flag cleared and passes the result through SlotCodec.encode.
 */
package app.ui

internal class BitPacker {
    private fun encodeSlot(value: Int, slot: Int): Long {
        // Masking happens before the shift, so out-of-range input wraps instead of spilling into a
        // neighbour: 0x8000 becomes 0 and -1 becomes 0x7FFF.
        return (value and 0x7FFF).toLong() shl (slot * 15)
    }

    private fun extractSlot(encoded: Long, slot: Int): Int {
        // Masking after toInt keeps only the slot's 15 bits, so the sign-extending shr does no
        // harm; for example, extractSlot(65537, 1) gives 2.
        return (encoded shr (slot * 15)).toInt() and 0x7FFF
    }

    fun packFlagged(
        a: Int,
        b: Int,
        c: Int,
        d: Int,
        flag: Boolean,
    ): Long {
        // With a = 1 and b = 2, this gives 1 or (2 shl 15) = 65537.
        return encodeSlot(a, 0) or encodeSlot(b, 1) or
            encodeSlot(c, 2) or encodeSlot(d, 3) or
            (if (flag) (1L shl 63) else 0L)
    }

    fun packChecked(
        a: Int = 0,
        b: Int = 0,
        c: Int = 0,
        d: Int = 0,
    ): Long {
        // Each of the four range checks only builds and reports a message; none of them changes or
        // rejects the argument.
        if (a !in 0 until 0x8000) {
            val base = (Seeds.next() xor 0xffffdbc8.toInt()).toShort()
            val step = (Seeds.next() xor 0xffffa379.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (base + count) - step)
                count++
            }
            Reporter.report(String(codePoints, 0, count))
        }
        if (b !in 0 until 0x8000) {
            Reporter.report(ZipEntryVerifier.decryptString("", (SlotStore.next() xor 0x3d02).toShort()))
        }
        if (c !in 0 until 0x8000) {
            val base = (SeedGenerator.next() xor 0xfffff3ef.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (base + base + base + count))
                count++
            }
            Reporter.report(String(codePoints, 0, count))
        }
        if (d !in 0 until 0x8000) {
            val base = (PcgRandom.next() xor 0xffffad5a.toInt()).toShort()
            val step = (PcgRandom.next() xor 0xffffc02c.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (count * step xor base.toInt()))
                count++
            }
            Reporter.report(String(codePoints, 0, count))
        }
        // If the reports return, the unchanged arguments are packed here, and masking keeps their
        // low 15 bits.
        return SlotCodec.encode(packFlagged(a, b, c, d, false))
    }

    fun nextValue(): Long = SlotCodec.seedValue()
}
