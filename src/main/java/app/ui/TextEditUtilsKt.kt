package app.ui

fun ActivityJob.moveCursorToEnd() {
    cursor = length
}

/**
 * Given two [CharSequence]s, finds the smallest range of changed characters with a shared
 * prefix and suffix, and calls [action] with the given range in each sequence.
 */
fun CharSequence.forEachChangedRange(other: CharSequence, action: Function4<Int, Int, Int, Int, Unit>) {
    // end1 and end2 are exclusive ends; prefix and suffix scans advance together in one loop.
    var start = 0
    var end1 = length
    var end2 = other.length
    var stillStart = true
    var stillEnd = true

    // Stops once either scan reaches the other sequence's bound or both scans have hit a mismatch.
    // Example: "abcd" vs "axcd" ends with start 1, end1 2, end2 2.
    while (start < end1 &&
        start < end2 &&
        (stillStart || stillEnd)
    ) {
        if (stillStart) {
            if (this[start] == other[start]) {
                start++
            } else {
                stillStart = false
            }
        }

        if (stillEnd) {
            if (this[end1 - 1] == other[end2 - 1]) {
                end1--
                end2--
            } else {
                stillEnd = false
            }
        }
    }

    // Sequences compared equal produce no callback.
    if (start < end1 || start < end2) {
        action(start, end1, start, end2)
    }
}

/** Select a range, clamped to the text bounds. If [end] is unspecified, it will default to [start]. */
fun ActivityJob.selectRange(start: Int, end: Int = start) {
    // Out-of-range values are clamped, so with length 5, selectRange(-3, 9) selects 0..5.
    selection = LongRanges.packRange(start.coerceIn(0, length), end.coerceIn(0, length))
}

fun ActivityJob.insertAt(index: Int, insertion: String) {
    replace(index, index, insertion)
}

/**
 * Returns the range obtained by adjusting the receiver for a replacement of the text between
 * [rangeStart] and [rangeEnd] with text of length [lengthChange].
 *
 * @param [rangeStart] The start of the replaced range.
 * @param [rangeEnd] The end of the replaced range.
 * @param [lengthChange] The length of the text that replaces the range.
 */
fun TextRange3.shiftRange(rangeStart: Int, rangeEnd: Int, lengthChange: Int): TextRange3 {
    // The start comes from getStr and the end from getMin.
    var selectionStart = TextRange3.getStr(this)
    var selectionEnd = TextRange3.getMin(this)

    // A selection ending before the replaced range keeps its offsets.
    if (selectionEnd < rangeStart) {
        return this
    }

    when {
        // The selection range contains the replaced range.
        selectionStart <= rangeStart && rangeEnd <= selectionEnd -> {
            // Net length change, e.g. replacing 2..5 (3 chars) with 5 chars gives +2.
            val changeOffset = lengthChange - (rangeEnd - rangeStart)
            // A collapsed cursor moves past inserted text; a non-empty selection keeps its start
            // and grows at the end.
            if (selectionStart == selectionEnd) {
                selectionStart += changeOffset
            }
            selectionEnd += changeOffset
        }

        // The replaced range strictly contains the selection: collapse it after the new text.
        selectionStart > rangeStart && selectionEnd < rangeEnd -> {
            selectionStart = rangeStart + lengthChange
            selectionEnd = selectionStart
        }

        // The replaced range partially overlaps the selection range.
        selectionStart < rangeEnd -> {
            if (rangeStart < selectionStart) {
                // The start fell inside the replaced text, so it moves to just after the new text
                // while the end shifts by the net change.
                selectionStart = rangeStart + lengthChange
                selectionEnd = lengthChange - (rangeEnd - rangeStart) + selectionEnd
            } else {
                // The replacement starts inside the selection, so the selection is cut back to
                // rangeStart.
                selectionEnd = rangeStart
            }
        }

        // The selection lies after the replaced range: shift it by the length difference.
        else -> {
            val changeOffset = lengthChange - (rangeEnd - rangeStart)
            selectionStart += changeOffset
            selectionEnd += changeOffset
        }
    }

    return LongRanges.packRange(selectionStart, selectionEnd)
}

/** Select all. */
fun ActivityJob.selectAll() {
    selection = LongRanges.packRange(0, length)
}

/** Delete a range (by replacing it with an empty string). */
fun ActivityJob.deleteRange(start: Int, end: Int) {
    replace(start, end, "")
}

/** Calls [action] for each index pair in the area. */
inline fun RangeList.forEachPair(
    action: Function2<TextRange3, TextRange3, Unit>
) {
    for (index in 0 until size()) {
        action(TextRange3.of(start(index)), TextRange3.of(end(index)))
    }
}

/** Calls [action] on each index pair in the area in reverse order. */
inline fun RangeList.forEachReversedPair(
    action: Function2<TextRange3, TextRange3, Unit>
) {
    // With size 0 the range -1 downTo 0 is empty and action never runs.
    for (index in size() - 1 downTo 0) {
        action(TextRange3.of(start(index)), TextRange3.of(end(index)))
    }
}
