/*
 * Pairs a slot value with a label decoded when the slot is built and with start and end anchors
 * over the same attribute set, at indexes 0 and 1.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class LayoutSlot(
    val value: Any?,
    numLines: AttributeSet2
) {
    val label: AnchorSet

    init {
        // Decodes the label text code point by code point
        val seed = (AnchorSeed.value() xor -30138).toShort()
        // The array is sized by the source's char count, which bounds count because each code
        // point takes at least one char.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shift = GlyphShift.of(codePoint)
            // Each output code comes from the seed added twice, the position count and the code
            // point's offset under its own shift, so one character can map to different codes at
            // different positions.
            codes[count] = shift.fromOffset(seed + seed + count + shift.toOffset(codePoint))
            count++
        }
        label = AnchorSet(String(codes, 0, count))
    }

    val start: LayoutAnchor = ConfigHolder8(numLines, 0)

    val end: LayoutAnchor = ConfigHolder8(numLines, 1)

    companion object {
        const val DEFAULT_ORDER = 0
    }

}
