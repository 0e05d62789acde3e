/*
 * Helpers for text input editing. Most append one command object to an EditCommandList for later
 * application. replaceTrimmed and updateComposition change an EditBuffer directly, and two helpers
 * test for surrogate pairs.
 */
package app.ui

fun EditCommandList.markRegion(start: Int, end: Int) {
    add(MarkRegionCommand(start, end))
}

/**
 * Reversed bounds are normalized first. For example, text "hello" with range 0..5 and replacement
 * "help": the common prefix "hel" moves both starts to 3, and no suffix matches ('p' against 'o').
 * Only 3..5 is replaced with "p", and the cursor lands at 0 + 4 = 4.
 */
fun EditBuffer.replaceTrimmed(start: Int, end: Int, replacement: CharSequence) {
    val min = minOf(start, end)
    var max = maxOf(start, end)
    // Skip the common prefix and suffix so only the differing part is replaced.
    var replacementStart = 0
    var rangeStart = min
    while (rangeStart < max && replacementStart < replacement.length &&
        replacement[replacementStart] == this.text[rangeStart]
    ) {
        replacementStart++
        rangeStart++
    }
    var replacementEnd = replacement.length
    // The bounds against rangeStart and replacementStart keep the suffix scan from re-consuming
    // characters the prefix scan already matched.
    while (max > rangeStart && replacementEnd > replacementStart &&
        replacement[replacementEnd - 1] == this.text[max - 1]
    ) {
        replacementEnd--
        max--
    }
    // An identical replacement changes no text: the composition is committed and the buffer is
    // marked unchanged.
    if (rangeStart == max && replacementStart == replacementEnd) {
        commitComposition()
        markUnchanged()
    } else {
        replace(rangeStart, max, replacement.subSequence(replacementStart, replacementEnd))
    }
    // The cursor is placed after the full, untrimmed replacement counted from min, whatever part
    // was actually replaced.
    selection = TextRange3(replacement.length + min)
}

fun EditCommandList.deleteAround(before: Int, after: Int) {
    add(DeleteAroundCommand(before, after))
}

fun isHighLowPair(high: Char, low: Char): Boolean = isSurrogatePair(high, low)

/**
 * When there is no active composition, the call only validates the range.
 */
fun EditBuffer.updateComposition(start: Int, end: Int) {
    val composition = this.composition
    val min = minOf(start, end)
    val max = maxOf(start, end)
    checkRange(this, min, max)
    if (composition != null) {
        val adjusted = clampedRange(composition, min, max, 0)
        // An empty adjusted range ends composing by committing instead of setting a zero-length
        // composition.
        if (adjusted.isEmpty) {
            commitComposition()
            return
        }
        setComposition(adjusted.min, adjusted.max)
    }
}

fun EditCommandList.replaceEdit(text: String, suppressAutoWrap: Int, childKeys: List<DataBox<Tagged3>>? = null) {
    add(TextReplaceEdit(text, childKeys, suppressAutoWrap))
}

fun EditCommandList.dismissAction() {
    add(DismissAction)
}

fun EditCommandList.deleteAroundCodePoints(before: Int, after: Int) {
    add(DeleteCodePointsCommand(this, before, after))
}

fun isSurrogatePair(high: Char, low: Char): Boolean =
    Character.isHighSurrogate(high) && Character.isLowSurrogate(low)

fun EditCommandList.composeText(text: String, newCursorPosition: Int) {
    add(ComposeTextCommand(text, newCursorPosition))
}

fun EditCommandList.selectRange(start: Int, end: Int) {
    add(SelectRangeCommand(start, end))
}
