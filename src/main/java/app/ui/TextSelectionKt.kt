/*
 * Maps touch and pointer positions to offsets and ranges in a text layout, with parallel entry
 * points for MapStateHolder and EditorState receivers. A position is first mapped into layout
 * space through the FlowItem transform. It is then hit-tested against a line, allowing for touch
 * slop, or turned into a rect for getRangeForRect at a given granularity. Code-point scanners
 * widen ranges over whitespace. A missing layout or transform yields -1 or an empty range.
 */
package app.ui

import android.graphics.PointF

/**
 * Code point of '\n'. It is also used in place of the missing neighbour at either end of the text
 * in expandToWordBoundary.
 */
private const val LINE_FEED_CODE_POINT = 10

/**
 * U+00A0, the no-break space, which Character.isWhitespace does not report.
 */
private const val NO_BREAK_SPACE_CODE_POINT = 160

internal fun MapStateHolder.selectionRangeAt(
    position: FloatRange2,
    granularity: Int,
    resolveSelectionVersion: ResolveSelectionVersion
): TextRange3 = rangeForPosition(layout?.textLayout, position, transform, granularity, resolveSelectionVersion)

internal fun EditorState.editorSelectionRangeAt(
    position: FloatRange2,
    granularity: Int,
    resolveSelectionVersion: ResolveSelectionVersion
): TextRange3 =
    rangeForPosition(layoutHolder?.layout?.textLayout, position, transform, granularity, resolveSelectionVersion)

/**
 * Puts x's raw float bits in the high 32 bits and y's in the low 32 bits; the mask stops a
 * negative y from sign-extending over x. Example: x=1f (0x3F800000) and y=2f (0x40000000) give
 * 0x3F80000040000000.
 */
internal fun PointF.packOffset(): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

/**
 * Widens the range over a run of non-newline whitespace on one side only. It grows leftward when
 * such whitespace precedes the range and whitespace or punctuation follows it, grows rightward in
 * the mirrored case, and otherwise returns the range unchanged. Example: in "a  b" with range
 * [3,4), the space before and the text end after lead to [1,4).
 */
internal fun expandToWordBoundary(initialRange: TextRange3, text: CharSequence): TextRange3 {
    var start = initialRange.start
    var end = initialRange.end

    val cpBefore = if (start > 0) Character.codePointBefore(text, start) else LINE_FEED_CODE_POINT
    val cpAfter = if (end < text.length) Character.codePointAt(text, end) else LINE_FEED_CODE_POINT

    if (cpBefore.isNonNewlineWhitespace() && (cpAfter.isWhitespaceOrNbsp() || cpAfter.isPunctuation())) {
        // Extend the start leftward over the whitespace run before the range
        var cp = cpBefore
        while (true) {
            // The first step removes the code point already known to be whitespace; charCount
            // keeps surrogate pairs whole.
            start -= Character.charCount(cp)
            if (start == 0) break  // reached beginning of text
            cp = Character.codePointBefore(text, start)
            if (!cp.isNonNewlineWhitespace()) break
        }
    } else if (cpAfter.isNonNewlineWhitespace() && (cpBefore.isWhitespaceOrNbsp() || cpBefore.isPunctuation())) {
        // Extend the end rightward over the whitespace run after the range
        var cp = cpAfter
        while (true) {
            end += Character.charCount(cp)
            if (end == text.length) break  // reached end of text
            cp = Character.codePointAt(text, end)
            if (!cp.isNonNewlineWhitespace()) break
        }
    } else return initialRange

    return TextRange3(start, end)
}

private fun Int.isNonNewlineWhitespace(): Boolean = isWhitespaceOrNbsp() && !isLineSeparator()

private fun Int.isWhitespaceOrNbsp(): Boolean =
    Character.isWhitespace(this) || this == NO_BREAK_SPACE_CODE_POINT

/**
 * Matches the seven Unicode punctuation categories only, so currency and math symbols do not
 * count.
 */
private fun Int.isPunctuation(): Boolean = when (Character.getType(this)) {
    Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.DASH_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt() -> true

    else -> false
}

/**
 * At an offset equal to its line's start or end, reports whether getLineStartOf and
 * getLineEndOffset differ there. At an inner offset, reports whether getLineEndOffset changes
 * between offset-1 and offset.
 */
internal fun TextLayoutInfo.isLineBoundaryOf(offset: Int): Boolean {
    val line = getLineForOffset(offset)
    return when (offset) {
        getLineStart(line), getLineEnd(line) ->
            getLineStartOf(offset) != getLineEndOffset(offset)

        else -> getLineEndOffset(offset) != getLineEndOffset(offset - 1)
    }
}

/**
 * Counts '\n' and the Zl and Zp categories (U+2028, U+2029); a carriage return is not included.
 */
internal fun Int.isLineSeparator(): Boolean {
    val type = Character.getType(this)
    return type == Character.LINE_SEPARATOR.toInt() ||
        type == Character.PARAGRAPH_SEPARATOR.toInt() ||
        this == LINE_FEED_CODE_POINT
}

/**
 * Grows outward from offset in both directions over whitespace or no-break space, newlines
 * included. With no whitespace on either side the range is [offset, offset). Example: in "a \t b"
 * at offset 2, the result is [1,4).
 */
internal fun CharSequence.whitespaceRangeAt(offset: Int): TextRange3 {
    var start = offset
    while (start > 0) {
        val cp = codePointBefore(start)
        if (!cp.isWhitespaceOrNbsp()) break
        start -= Character.charCount(cp)
    }
    var end = offset
    while (end < this.length) {
        val cp = codePointAt(end)
        if (!cp.isWhitespaceOrNbsp()) break
        end += charCount(cp)
    }
    return TextRange3(start, end)
}

/**
 * Returns -1 when there is no layout; otherwise returns the offset under the transformed position.
 */
internal fun MapStateHolder.offsetForPosition(
    position: Offset,
    touchConfiguration: TouchConfiguration?
): Int {
    val textLayout = layout?.textLayout ?: return -1
    return textLayout.offsetForPlayerPosition(position, transform, touchConfiguration)
}

internal fun EditorState.editorOffsetForPosition(
    position: Offset,
    touchConfiguration: TouchConfiguration?
): Int {
    val textLayout = layoutHolder?.layout?.textLayout ?: return -1
    return textLayout.offsetForPlayerPosition(position, transform, touchConfiguration)
}

/**
 * Looks up the granularity range under each point and returns the smallest range covering both. If
 * either lookup is collapsed, the result is empty. Example: hits of [4,9) and [15,20) give [4,20).
 */
internal fun MapStateHolder.rangeBetweenPositions(
    from: FloatRange2,
    to: FloatRange2,
    granularity: Int,
    resolveSelectionVersion: ResolveSelectionVersion,
): TextRange3 {
    val start = selectionRangeAt(from, granularity, resolveSelectionVersion)
    if (start.collapsed) return TextRange3.Empty
    val end = selectionRangeAt(to, granularity, resolveSelectionVersion)
    if (end.collapsed) return TextRange3.Empty
    return enclosingRange(start, end)
}

/**
 * Editor counterpart of rangeBetweenPositions, with the same empty-on-collapse rule.
 */
internal fun EditorState.editorRangeBetweenPositions(
    from: FloatRange2,
    to: FloatRange2,
    granularity: Int,
    resolveSelectionVersion: ResolveSelectionVersion,
): TextRange3 {
    val start = editorSelectionRangeAt(from, granularity, resolveSelectionVersion)
    if (start.collapsed) return TextRange3.Empty
    val end = editorSelectionRangeAt(to, granularity, resolveSelectionVersion)
    if (end.collapsed) return TextRange3.Empty
    return enclosingRange(start, end)
}

/**
 * The rect is only translated by the point that the transform maps the origin to; the rest of the
 * transform is not applied.
 */
private fun rangeForPosition(
    textLayout: Event2?,
    rect: FloatRange2,
    transform: FlowItem?,
    granularity: Int,
    resolveSelectionVersion: ResolveSelectionVersion
): TextRange3 {
    if (textLayout != null && transform != null) {
        return textLayout.getRangeForRect(
            rect.translate(transform.transform(Offset.Zero)),
            granularity,
            resolveSelectionVersion
        )
    }
    return TextRange3.Empty
}

private fun enclosingRange(start: TextRange3, end: TextRange3): TextRange3 =
    TextRange3(minOf(start.start, end.start), maxOf(start.end, end.end))

/**
 * Finds the touched line within slop, then asks for the offset at that line's vertical centre. A
 * touch just above or below the line therefore still lands in it.
 */
private fun Event2.offsetForPlayerPosition(
    position: Offset,
    transform: FlowItem?,
    touchConfiguration: TouchConfiguration?
): Int {
    if (transform == null) return -1
    val mapPos = transform.transform(position)
    val line = lineAtPosition(mapPos, touchConfiguration)
    if (line == -1) return -1
    return getOffsetForPosition(mapPos.copy(y = (getLineTop(line) + getLineBottom(line)) / 2f))
}

private fun Event2.lineAtPosition(
    position: Offset,
    touchConfiguration: TouchConfiguration?
): Int {
    // Without a touch configuration the slop is 0, so only points inside the line's span and
    // 0..width count.
    val slop = touchConfiguration?.touchSlop ?: 0f
    // The low 32 bits hold y, the high 32 bits hold x
    val y = Float.fromBits((position.packedValue and 0xffffffffL).toInt())

    val line = getLineForVertical(y)
    // Example: with slop 8, top 100 and bottom 120, y=125 passes and y=130 gives -1.
    if (y < getLineTop(line) - slop || y > getLineBottom(line) + slop) return -1
    // x comes from the high 32 bits, matching packOffset's layout.
    val x = Float.fromBits((position.packedValue shr 32).toInt())
    if (x < -slop || x > width + slop) return -1

    return line
}

/**
 * Selects along a single line. The line comes from whichever endpoint hits one, or the smaller
 * line index when both do. An empty range results when neither endpoint hits or when the layout or
 * transform is missing.
 */
internal fun rangeBetweenPoints(
    layout: TextLayoutInfo?,
    from: Offset,
    to: Offset,
    transform: FlowItem?,
    touchConfiguration: TouchConfiguration?
): TextRange3 {
    if (layout == null || transform == null) return TextRange3.Empty
    val fromPosition = transform.transform(from)
    val toPosition = transform.transform(to)
    val fromLine = layout.textLayout.lineAtPosition(fromPosition, touchConfiguration)
    val toLine = layout.textLayout.lineAtPosition(toPosition, touchConfiguration)
    val line = when {
        fromLine == -1 -> if (toLine == -1) return TextRange3.Empty else toLine
        toLine != -1 -> minOf(fromLine, toLine)
        else -> fromLine
    }

    val top = layout.getLineTop(line)
    // The rect below is a 0.2-high band around this centre, spanning both x values, so only this
    // line's text can intersect it.
    val centerYPosition = (layout.getLineBottom(line) + top) / 2f
    val fromX = Float.fromBits((fromPosition.packedValue shr 32).toInt())
    val toX = Float.fromBits((toPosition.packedValue shr 32).toInt())
    // Compute the expected word range by intersecting a horizontal rectangle with given bounds
    val rect = FloatRange2(
        left = minOf(fromX, toX),
        top = centerYPosition - 0.1f,
        right = maxOf(fromX, toX),
        bottom = centerYPosition + 0.1f,
    )
    // Uses ActivityRoute.granularity and the default resolve version rather than values from the
    // caller.
    return layout.textLayout.getRangeForRect(rect, ActivityRoute.granularity, ResolveSelectionVersion.Default)
}

/**
 * Bundles the vararg commands into one CompositeCommand built from the array.
 */
internal fun compoundCommand(vararg commands: Command): Command = CompositeCommand(commands)
