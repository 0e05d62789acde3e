/*
 * Inline wrapper around an Int, with seven named constants whose toString returns text from a
 * decoder chosen by value. Each key is a seed XORed with a fixed constant and cut to 16 bits. Two
 * branches decode inline by shifting each code point's GlyphCodec index.
 */
package app.ui

import kotlin.jvm.JvmInline

/**
 * Being a value class, IntKind is compared by its wrapped Int, so the equality checks below
 * compare numbers.
 */
@JvmInline
value class IntKind(val value: Int) {
    override fun toString(): String {
        if (this == Zero) {
            // The key is the seed XORed with a constant and truncated to a Short.
            val key = (CharShiftSeed.seed() xor 0x4cfc).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The shift grows with position, so the same code point at two positions maps to
                // different results.
                codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index))
                index++
            }
            // Only the first index slots are used: the array is sized in chars, and a surrogate
            // pair fills one slot from two chars.
            return String(codePoints, 0, index)
        }
        if (this == First) {
            return DecodeD.decode("", (SlotStore.slotKey() xor 0xffffb426.toInt()).toShort())
        }
        if (this == Second) {
            return ShortKeyDecoder.decode("", (MaskSeed.seed() xor 0xffffe138.toInt()).toShort())
        }
        if (this == Third) {
            val key = (OffsetSeed.seed() xor 0xffff999c.toInt()).toShort()
            val key2 = (OffsetSeed.seed() xor 0xffffa98d.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The net shift is key - key2 + index, so this branch moves indices up by position
                // where the branch above moves them down.
                codePoints[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) - key2)
                index++
            }
            return String(codePoints, 0, index)
        }
        if (this == Fourth) {
            return StringCodec.decodeTwoKeys(
                "",
                (PairSeed.seed() xor 0xffff90d8.toInt()).toShort(),
                (PairSeed.seed() xor 0xffffaa25.toInt()).toShort()
            )
        }
        if (this == Fifth) {
            return TextDecoder.decode("", (MaskSeed.seed() xor 0xffff9721.toInt()).toShort())
        }
        if (this == Sixth) {
            return LabelDecoder.decode("", (TailSeed.seed() xor 0xffff8bff.toInt()).toShort())
        }
        // Values outside 1..7, such as IntKind(0) or IntKind(8), reach this fallback decoder.
        return StringCodec.decodeOneKey("", (DefaultSeed.seed() xor 0x49dd).toShort())
    }

    companion object {
        /**
         * The constant names run one behind their values: Zero wraps 1 and Sixth wraps 7.
         */
        val Zero = IntKind(1)
        val First = IntKind(2)
        val Second = IntKind(3)
        val Third = IntKind(4)
        val Fourth = IntKind(5)
        val Fifth = IntKind(6)
        val Sixth = IntKind(7)
    }
}
