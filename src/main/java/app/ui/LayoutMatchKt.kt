/*
 * Decides whether an existing paragraph layout can be reused for new text and layout inputs. It
 * also answers offset and line-position queries against that paragraph's lines.
 */
package app.ui

fun matchesLayout(
    paragraph: Event2,
    text: AnnotatedString,
    format: FormatConfig,
    spans: List<DataBox<RangeKey>>,
    maxLines: Int,
    ellipsis: Boolean,
    lineLimit: Int,
    density: Density,
    direction: LayoutDirection,
    scope: AnimationScope,
    constraints: Long
): Boolean {
    val layoutInfo = paragraph.layoutInfo()
    // A set flag in the layout params rules out reuse no matter how the inputs compare.
    if (paragraph.layoutParams().flagsOf().isSet()) {
        return false
    }
    if (layoutInfo.textOf() != text || !layoutInfo.formatOf().isSame(format) || layoutInfo.spansOf() != spans || layoutInfo.maxLinesOf() != maxLines || layoutInfo.ellipsisOf() != ellipsis || !DecodeMode.isSameMode(layoutInfo.lineLimitOf(), lineLimit) || layoutInfo.densityOf() != density || layoutInfo.directionOf() != direction || layoutInfo.scopeOf() != scope) {
        return false
    }
    // Width must always match. Height and the min value from SpacingUtils are compared only when
    // ellipsis is on or lineLimit equals the mode from DecodeMode.getMode5().
    if (SpacingUtils.widthOf(constraints) != SpacingUtils.widthOf(layoutInfo.constraintsOf())) {
        return false
    }
    if (ellipsis || DecodeMode.isSameMode(lineLimit, DecodeMode.getMode5())) {
        if (SpacingUtils.heightOf(constraints) != SpacingUtils.heightOf(layoutInfo.constraintsOf()) || SpacingUtils.minOf(constraints) != SpacingUtils.minOf(layoutInfo.constraintsOf())) {
            return false
        }
    }
    return true
}

fun isOffsetInside(
    paragraph: Event2,
    offset: Long,
    range: TextRange3?
): Boolean {
    // A null or empty range contains no offset.
    if (range == null || TextRange3.isEmpty(range.packedValue())) {
        return false
    }
    val line = paragraph.lineForOffset(offset)
    // The offset's own line is tried first, then the line before it, so an offset found in either
    // line counts.
    return containsAt(range, paragraph, offset, line) || containsAt(range, paragraph, offset, line - 1)
}

fun containsAt(
    range: TextRange3,
    paragraph: Event2,
    offset: Long,
    line: Int
): Boolean {
    return TextRange3.contains(
        range.packedValue(),
        line
    ) && paragraph.lineAt(line).containsOffset(offset)
}

fun horizontalOffset(
    paragraph: Event2,
    line: Int
): Float {
    if (line < 0 || paragraph.layoutInfo().textOf().length == 0) {
        return 0.0f
    }
    // The line is capped at one below both lastLineOf() and endLineOf(): if lineCountOf(line)
    // gives 7, lastLineOf() is 5 and endLineOf() is 3, then clampedLine is min(7, min(4, 2)) = 2.
    val clampedLine = minOf(paragraph.layoutParams().lineCountOf(line), minOf(paragraph.layoutParams().lastLineOf() - 1, paragraph.layoutParams().endLineOf() - 1))
    // A line past the one LineBreaker.lineOf reports for the clamped line yields 0; otherwise the
    // clamped line's right edge is returned.
    return if (line > LineBreaker.lineOf(paragraph.layoutParams(), clampedLine, false, 2, null)) 0.0f else paragraph.layoutParams().lineRightOf(clampedLine)
}
