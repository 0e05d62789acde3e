/*
 * Computes a position offset from a rectangle and two alignment helpers, shifted by a fixed gap
 * whose sign follows layout direction, and renders itself as text built from three transformed
 * pieces placed between its fields.
 */
package app.ui

private data class OffsetSpec(
    private val start: ContentObserver2, private val end: ContentObserver2, private val gap: Int
) : Resolver3 {
    /**
     * The result is the rect's offset plus end's alignment over rect.size(), minus start's
     * alignment over remaining, plus the gap; with gap 8, Ltr adds 8 and any other direction adds
     * -8.
     */
    override fun measure(
        rect: Rect3, measurable: Long, remaining: Int, direction: Direction2
    ): Int = rect.offset() + end.align(0, rect.size(), direction) - start.align(0, remaining, direction) + if (direction == Direction2.Ltr) {
        gap
    } else {
        -gap
    }

    // The text pieces are stored encoded and decoded at runtime
    override fun toString(): String {
        // Each piece is built the same way: a cursor walks a source string, each code is shifted
        // using a key from a seed source and the running index, and the codes become a String.
        val prefixKey = (Seeds.seed() xor 0xffffac19.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val code = prefixCursor.next()
            val codec = GlyphCodec.of(code)
            prefixCodes[prefixLength] = codec.write(prefixKey + prefixKey + prefixKey + prefixLength + codec.read(code))
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(start)

        val separatorKey = (RandomSource2.next() xor 0x60a3).toShort()
        val separatorStep = (RandomSource2.next() xor 0x172).toShort()
        val separatorCodes = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        while (separatorCursor.hasNext()) {
            val code = separatorCursor.next()
            val codec = GlyphCodec.of(code)
            separatorCodes[separatorLength] =
                codec.write(((separatorLength * separatorStep) xor separatorKey.toInt()) + codec.read(code))
            separatorLength++
        }
        val withEnd = builder.append(String(separatorCodes, 0, separatorLength)).append(end)

        val suffixBase = (SlotStore.next() xor 0x5734).toShort()
        val suffixOffset = (SlotStore.next() xor 0x6854).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val code = suffixCursor.next()
            val codec = GlyphCodec.of(code)
            suffixCodes[suffixLength] = codec.write(codec.read(code) - (suffixBase + suffixLength) - suffixOffset)
            suffixLength++
        }
        // The output order is prefix, start, separator, end, suffix, gap, then a closing
        // parenthesis.
        return withEnd.append(String(suffixCodes, 0, suffixLength)).append(gap).append(')').toString()
    }
}
