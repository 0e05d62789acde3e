/*
 * Builds three strings when constructed: first depends on kind and isLive, subtitle is decoded
 * from its own literal, and third joins first, a second decoded literal and the caller's value.
 * Each decoding loop walks the literal by code point, takes the GlyphCodec for that point, moves
 * its code by an amount mixed from key values and fixed constants, and rebuilds a string from the
 * codes it filled. The key values come from KeySeed, KeyMask, KeyProvider2, KeyOffset and the
 * cyclic KeyTable.keys.
 */
package app.ui

internal class TagInfo(
    kind: Int,
    isLive: Boolean,
    value: String,
) {
    @JvmField
    val first: String

    @JvmField
    val subtitle: String

    @JvmField
    val third: String

    // Each literal is decoded code point by code point with a key-derived shift.
    init {
        // Kind is tested before isLive, so kinds 1 and 2 ignore isLive; a live tag of any other
        // kind takes the shift branch, and a non-live tag whose kind is neither 4 nor 5 gets an
        // empty first.
        first = if (kind == 1) {
            TextFilter.clean(KeyTable.decode("", (KeyProvider2.next() xor 0x1c0e).toShort()))
        } else if (kind == 2) {
            TextFilter.clean(StringDecoder.decode("", (KeyMask.next() xor -0xe4b).toShort()))
        } else if (isLive) {
            val shift = (KeySeed.next() xor 0x516).toShort()
            val encoded = ""
            // The array is sized by UTF-16 length, which is at least the code-point count, so only
            // the first index entries are filled and passed to String.
            val codes = IntArray(encoded.length)
            val cursor = CodePointCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = GlyphCodec.of(point)
                // The shift counts twice and grows by one per position, e.g. shift 3 at index 2
                // adds 8 to the code.
                codes[index] = codec.fromCode(shift + shift + index + codec.toCode(point))
                index++
            }
            TextFilter.clean(String(codes, 0, index))
        } else if (kind != 4 && kind != 5) {
            ""
        } else {
            val base = (KeySeed.next() xor 0x1f95).toShort()
            val mask = (KeySeed.next() xor 0xca0).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val cursor = CodePointCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val codec = GlyphCodec.of(point)
                // Here each code is moved by base plus mask plus its position.
                codes[index] = codec.fromCode(base + index + codec.toCode(point) + mask)
                index++
            }
            TextFilter.clean(String(codes, 0, index))
        }

        val shift = (KeySeed.next() xor 0x2b02).toShort()
        val encodedSubtitle = ""
        val subtitleCodes = IntArray(encodedSubtitle.length)
        val subtitleCursor = CodePointCursor(encodedSubtitle)
        var subtitleIndex = 0
        while (subtitleCursor.hasNext()) {
            val point = subtitleCursor.next()
            val codec = GlyphCodec.of(point)
            // Keys repeat by position, e.g. with three keys index 5 uses keys[2].
            val key = KeyTable.keys[subtitleIndex % KeyTable.keys.size]
            subtitleCodes[subtitleIndex] =
                codec.fromCode((key.toInt() xor (shift + shift + subtitleIndex)) + codec.toCode(point))
            subtitleIndex++
        }
        subtitle = TextFilter.clean(String(subtitleCodes, 0, subtitleIndex))

        val offset = (KeyOffset.next() xor -0x3fe6).toShort()
        val step = (KeyOffset.next() xor 0x1c0.inv()).toShort()
        val encodedMiddle = ""
        val middleCodes = IntArray(encodedMiddle.length)
        val middleCursor = CodePointCursor(encodedMiddle)
        var middleIndex = 0
        while (middleCursor.hasNext()) {
            val point = middleCursor.next()
            val codec = GlyphCodec.of(point)
            val key = KeyTable.keys[middleIndex % KeyTable.keys.size]
            // This loop subtracts instead of adding; the key is xored with index times step plus
            // offset, e.g. step 2 and offset 1 give 7 at index 3.
            val mix = middleIndex * step + offset
            middleCodes[middleIndex] = codec.fromCode(codec.toCode(point) - (key.toInt() xor mix))
            middleIndex++
        }
        // first has to be assigned before this line because third joins it; unlike first and
        // subtitle, the joined result is not passed through TextFilter.clean.
        third = TextJoiner.join(first, String(middleCodes, 0, middleIndex), value)
    }

    /**
     * Returns the subtitle fixed at construction.
     */
    fun subtitle() = subtitle

    fun third() = third

    companion object {
        const val NONE = 0
    }
}
