/*
 * Runs each code point of a text snapshot through a mapping and tells an offset recorder which
 * output ranges were replaced. mask builds a mapping that substitutes the given character.
 */
package app.ui

public fun app.ui.CodePointMappings.mask(character: Char): app.ui.CodePointMapping {
    return app.ui.MaskedCodePointMapping(character)
}

/**
 * Maps every code point of [text] through [mapping] and reports each replaced
 * range to [recorder]. Returns [text] itself when no code point changed.
 */
public fun applyMapping(
    text: app.ui.TextSnapshot,
    mapping: app.ui.CodePointMapping,
    recorder: app.ui.OffsetRecorder,
): CharSequence {
    // The output is always built in full, even when nothing changes, because a change may only
    // turn up late in the text.
    val builder = StringBuilder()
    var index = 0
    var changed = false
    // Counts code points rather than chars, so the mapping gets a position that a surrogate pair
    // does not advance twice.
    var codePointIndex = 0
    while (index < text.length) {
        val codePoint: Int = app.ui.CodePointUtils.codePointAt(text, index)
        val mapped: Int = mapping.map(codePointIndex, codePoint)
        val charCount: Int = app.ui.CodePointUtils.charCount(codePoint)
        if (mapped != codePoint) {
            val mappedCharCount: Int = app.ui.CodePointUtils.charCount(mapped)
            // Recorded before the append, so the start is where the replacement begins in the
            // output. For example, a two-char code point masked to '*' at output length 5 records
            // (5, 7, 1).
            recorder.recordReplace(builder.length, builder.length + charCount, mappedCharCount)
            changed = true
        }
        app.ui.StringBuilderUtils.appendCodePoint(builder, mapped)
        index += charCount
        codePointIndex++
    }
    val result: String = builder.toString()
    if (changed) {
        return result
    }
    // Returning the original snapshot when nothing changed lets callers see, by identity, that no
    // mapping took effect.
    return text
}
