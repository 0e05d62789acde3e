/*
 * Builds and adjusts selection ranges over a text span. createSelection derives both ends from
 * anchor offsets and a boundary finder. extendSelection moves one end by a single text boundary
 * through applyMovement. resolveOffset and snapToBoundary choose between candidate edges. Offsets
 * become anchors through boxAt or createSpanOffset, and most branches turn on isStartward and the
 * LTR direction.
 */
package app.ui

fun Range2.extendSelection(state: LayoutState): Range2 {
    if (!this.shouldExtend(state)) return this
    val span = state.span
    // Each of these cases returns the range unchanged, so applyMovement only runs from here on
    // non-empty text with an anchor present.
    if (span.text().isEmpty() || state.selectionSize > 1 || state.anchor == null) {
        return this
    }

    return applyMovement(this, state)
}

fun applyMovement(state: Range2, layoutState: LayoutState): Range2 {
    val textSpan2 = layoutState.span
    val text = textSpan2.text()
    val start = textSpan2.getStart()
    val length = text.length
    // At the span's start only a following boundary exists, so both directions use it. reversed is
    // true when the start end moved and false when the end moved; at the span's end the flags
    // swap.
    if (start == 0) {
        val nextBoundary = TextBoundaries.nextBoundary(text, 0)
        return if (layoutState.isStartward) {
            state.copy(
                start = createSpanOffset(state.focus(), textSpan2, nextBoundary),
                reversed = true
            )
        } else {
            state.copy(
                end = createSpanOffset(state.base(), textSpan2, nextBoundary),
                reversed = false
            )
        }
    }
    if (start == length) {
        val prevBoundary = TextBoundaries.previousBoundary(text, length)
        return if (layoutState.isStartward) {
            state.copy(
                start = createSpanOffset(state.focus(), textSpan2, prevBoundary),
                reversed = false
            )
        } else {
            state.copy(
                end = createSpanOffset(state.base(), textSpan2, prevBoundary),
                reversed = true
            )
        }
    }

    val collapsed = layoutState.anchor?.isCollapsed() == true
    // Startward normally steps back, but a collapsed anchor inverts this: startward with a
    // collapsed anchor gives true xor true = false, so nextBoundary is used.
    val previousBoundary = if (layoutState.isStartward xor collapsed) {
        TextBoundaries.previousBoundary(text, start)
    } else {
        TextBoundaries.nextBoundary(text, start)
    }
    return if (layoutState.isStartward) {
        state.copy(
            start = createSpanOffset(state.focus(), textSpan2, previousBoundary),
            reversed = collapsed
        )
    } else {
        state.copy(
            end = createSpanOffset(state.base(), textSpan2, previousBoundary),
            reversed = collapsed
        )
    }
}

fun resolveOffset(
    layout: LayoutState,
    span: TextSpan2,
    previous: Tagged10
): Tagged10 {
    val boundary =
        if (layout.isStartward) span.getStart()
        else span.getEnd()

    val baseOffset = if (layout.isStartward) layout.startAnchorOffset() else layout.endAnchorOffset()

    // When this side's anchor offset differs from the span's line index, the plain box at the
    // boundary is returned.
    if (baseOffset != span.getLineIndex()) {
        return span.boxAt(boundary)
    }

    // Evaluate lazily
    val box = lazy(LazyThreadSafetyMode.NONE, IndexedIntLambda(span, boundary))
    val extension = if (layout.isStartward) span.getEnd() else span.getStart()
    // The lazies defer the boundary's box and the provider's result so they are computed only on
    // branches that read them.
    val resolved = lazy(LazyThreadSafetyMode.NONE, LazyLayoutProvider(span, boundary, extension, layout, box))

    val orientation = span.getOrientation()
    val tag = previous.kind()
    // An orientation that differs from the previous anchor's kind always takes the resolved
    // candidate.
    if (orientation != tag) {
        return resolved.value
    }

    val extra = span.getExtra()
    if (boundary == extra) {
        return previous
    }

    val extraLine = span.lines().lineOf(extra)
    // The boundary's box differing from the extra offset's line picks the resolved candidate.
    // Otherwise needsRefresh, and whether previous.zero() equals either edge of its lineStart
    // range, decide.
    return if (box.value != extraLine) {
        resolved.value
    } else {
        val currentLine = previous.zero()
        val currentBoundary = span.lines().lineStart(currentLine)

        if (!span.needsRefresh(boundary, layout.isStartward)) {
            span.boxAt(boundary)
        } else if (currentLine == TextRange3.getMin(currentBoundary) || currentLine == TextRange3.getMax(
                currentBoundary
            )
        ) {
            resolved.value
        } else {
            span.boxAt(boundary)
        }
    }
}

fun createSpanOffset(anchor: Tagged10, span: TextSpan2, offset: Int): Tagged10 {
    // The anchor keeps its other fields and takes the offset plus the lineStartAt value for it.
    return anchor.copy(span.lines().lineStartAt(offset), offset)
}

fun createSelection(
    state: LayoutState,
    predicate: BoundaryFinder
): Range2 {
    // Both ends receive the same LTR flag as cursor; the start end passes offset=true so it reads
    // getStart, the end reads getEnd.
    val customFlag = state.direction() == ResolvedDirection.LTR
    return Range2(
        resolveBoundary(
            span = state.startSpan,
            cursor = customFlag,
            offset = true,
            startawrd = state.startAnchorOffset(),
            customFlag = predicate
        ),
        resolveBoundary(
            span = state.endSpan,
            cursor = customFlag,
            offset = false,
            startawrd = state.endAnchorOffset(),
            customFlag = predicate
        ),
        customFlag
    )
}

fun resolveBoundary(
    span: TextSpan2,
    cursor: Boolean,
    offset: Boolean,
    startawrd: Int,
    customFlag: BoundaryFinder
): Tagged10 {
    val offsetValue = if (offset) span.getStart() else span.getEnd()
    if (startawrd != span.getLineIndex()) {
        return span.boxAt(offsetValue)
    } else {
        val boundary = customFlag.boundaryOf(span, offsetValue)
        // For LTR, the start end gives true xor true = false and uses the min edge, while the end
        // end uses the max edge.
        return span.boxAt(
            if (cursor xor offset) TextRange3.getMax(boundary) else TextRange3.getMin(boundary)
        )
    }
}

fun TextSpan2.needsRefresh(extra: Int, base: Boolean): Boolean {
    val extra1 = this.getExtra()
    // An extra of -1 always needs refresh, and an equal offset never does.
    if (extra1 == -1) {
        return true
    }
    if (extra == this.getExtra()) {
        return false
    }
    val ltr = ResolvedDirection.LTR
    val dir = this.getDirection()
    // base true on LTR gives false, so a refresh is needed only when extra is greater than
    // getExtra.
    return if (base xor (dir == ltr)) {
        extra < this.getExtra()
    } else {
        extra > this.getExtra()
    }
}

// Picks the boundary edge on the given line, falling back to the line's own bounds
fun snapToBoundary(
    span: TextSpan2,
    line: Int,
    offset: Int,
    otherOffset: Int,
    startward: Boolean,
    reversed: Boolean
): Tagged10 {
    val boundary = span.lines().lineStart(offset)
    // start takes the max edge of the lineStart range when it lies on the line; otherwise it takes
    // the line's start offset, clamped to the last line when line reaches lineCount.
    val start = if (span.lines().lineOf(TextRange3.getMax(boundary)) == line) {
        TextRange3.getMax(boundary)
    } else if (line >= span.lines().lineCount()) {
        span.lines().lineStartOffset(span.lines().lineCount() - 1)
    } else {
        span.lines().lineStartOffset(line)
    }
    val end = if (span.lines().lineOf(TextRange3.getMin(boundary)) == line) {
        TextRange3.getMin(boundary)
    } else if (line >= span.lines().lineCount()) {
        span.lines().lineEnd(span.lines().lineCount() - 1)
    } else {
        span.lines().lineEnd(line)
    }
    // When one edge equals otherOffset the other edge is returned, so the result never lands on
    // otherOffset.
    if (start == otherOffset) {
        return span.boxAt(end)
    }
    if (end == otherOffset) {
        return span.boxAt(start)
    }
    // With startward xor reversed true, end is used only when offset lies past end; otherwise end
    // is used once offset reaches start.
    val useEnd = if (startward xor reversed) offset > end else offset >= start
    return span.boxAt(if (useEnd) end else start)
}
