/*
 * Describes one span of laid-out text: start, a line index, two offsets (start2 and end), an extra
 * value, and the layout data they index into. Offsets become SelectionAnchors carrying the text
 * direction at that offset and this span's start, and pairs of offsets become SelectionSpans.
 */
package app.ui

class TextSpan2(
    val start: Long,
    private val lineIndex: Int,
    private val start2: Int,
    private val end: Int,
    private val extra: Int,
    val content: TextLayoutData,
) {
    fun boxAt(i: Int): SelectionAnchor = SelectionAnchor(LayoutHelpers.directionAt(content, i), i, start)

    fun getStartIndex(): Int = start2
    fun getEndIndex(): Int = end
    fun getExtra(): Int = extra

    /**
     * Compares the two offsets: start2 3 and end 7 give LEFT, 7 and 3 give RIGHT, equal offsets
     * give SAME.
     */
    val direction: Direction
        get() = when {
            start2 < end -> Direction.LEFT
            start2 > end -> Direction.RIGHT
            else -> Direction.SAME
        }

    fun getLineNumber(): Int = lineIndex
    private fun getLineStart(): TextDirectionKind = LayoutHelpers.directionAt(content, end)
    private fun getLineEnd(): TextDirectionKind = LayoutHelpers.directionAt(content, start2)

    fun getText(): String = content.input().annotated().text()

    fun getTextLength(): Int = getText().length

    /**
     * Only start, start2 and end are compared; lineIndex, extra and content are ignored.
     */
    fun differsFrom(other: TextSpan2): Boolean =
        start != other.start || start2 != other.start2 || end != other.end

    /**
     * The flag is from > to, so rangeOf(8, 2) yields a reversed span.
     */
    fun rangeOf(
        from: Int,
        to: Int,
    ): SelectionSpan = SelectionSpan(boxAt(from), boxAt(to), from > to)

    override fun toString(): String {
        val builder = StringBuilder(LabelDecoder.decode("", (Constants.slot1() xor 0x7e41).toShort())).append(start)
        // The label between the fields is kept encoded and rebuilt code point by code point.
        val key = (Seeds.value() xor 0xffff9237.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val table = GlyphTable.of(code)
            // Each code point is lowered by three times the key plus its position; for example,
            // key 5 at position 2 subtracts 17.
            codes[count] = table.encode(table.decode(code) - (key + key + key + count))
            count++
        }
        return StringOutlines.appendAndBuild(
            builder.append(String(codes, 0, count)).append(start2).append('-').append(getLineEnd())
                .append(',').append(end).append('-').append(getLineStart())
                .append(
                    PairKeyDecoder.decode(
                        "",
                        (Seeds.value() xor 0xffff8c0b.toInt()).toShort(),
                        (Seeds.value() xor 0xffffd826.toInt()).toShort(),
                    ),
                ),
            extra,
            ')',
        )
    }
}
