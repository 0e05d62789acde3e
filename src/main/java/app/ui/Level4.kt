/*
 * Wraps a string value; the companion builds four constants when the class loads, BLANK through
 * TextDecoder and the rest by shifting each code point of an encoded text by a seeded,
 * position-dependent offset.
 */
package app.ui

class Level4(val value: String) {
    companion object {
        /**
         * Both shorts come from successive RandomSource2.advanceState calls, each XORed with its
         * own mask.
         */
        val BLANK = Level4(
            TextDecoder.decode(
                "",
                (RandomSource2.advanceState() xor 0x48dc).toShort(),
                (RandomSource2.advanceState() xor 0x4277).toShort()
            )
        )

        // Each value is decoded from its encoded form when the class is loaded.
        val FIRST = Level4(run {
            val key = (SeedGenerator.nextSeed() xor 0xffff9d79.toInt()).toShort()
            // The array is sized by UTF-16 length, which is never smaller than the code point
            // count, so String uses only the first count filled entries.
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The offset grows with position: with key k, the code point at index 2 is lowered
                // by 2k + 2 in its codec's ordinal space.
                codes[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + key + count))
                count++
            }
            String(codes, 0, count)
        })

        val SECOND = Level4(run {
            val key = (SlotStore.nextValue() xor 0x1ba5).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the offset is key XOR index, so it does not grow linearly with position.
                codes[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key.toInt() xor count))
                count++
            }
            String(codes, 0, count)
        })

        val THIRD = Level4(run {
            val key = (SlotStore.nextValue() xor 0x30bb).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // THIRD adds the 2k + index offset instead of subtracting it.
                codes[count] = codec.fromOrdinal(key + key + count + codec.toOrdinal(codePoint))
                count++
            }
            String(codes, 0, count)
        })
    }
}
