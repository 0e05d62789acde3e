/*
 * Pairs an id with an anchor set whose name is decoded from a scrambled literal during
 * construction. It also creates four anchors over the given attribute set, each at a fixed offset.
 * Property initializers run in declaration order, so `anchors` is ready before the four anchors
 * are built.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class ConstraintRefs(val id: Any, set: AttributeSet2) {
    val anchors: AnchorSet

    init {
        // Decode the anchor set's name from its scrambled code points.
        val key = (AnchorDecodeSeed.value() xor 0xffffff9d.toInt()).toShort()
        val step = (AnchorDecodeSeed.value() xor 0xffff8cff.toInt()).toShort()
        val codePoints = IntArray("\u0004,x#he".length)
        val reader = CodePointReader("\u0004,x#he")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val transform = CharTransform.forCodePoint(codePoint)
            // Each code point is turned into an index and reduced by `(index * step) xor key`,
            // then turned back into a code point.
            codePoints[index] = transform.fromIndex(transform.toIndex(codePoint) - ((index * step) xor key.toInt()))
            index++
        }
        // Only the first `index` slots are used, because `index` counts code points while the
        // array was sized by chars.
        anchors = AnchorSet(String(codePoints, 0, index))
    }

    /**
     * All four anchors share the same set and differ only by offset: -2, 0, -1 and 1.
     */
    val parentAnchor: ConstraintAnchor = SnapshotIterator(set, -2)
    val startAnchor: ConstraintAnchor = SnapshotIterator(set, 0)
    val endAnchor: ConstraintAnchor = SnapshotIterator(set, -1)
    val oneAfterAnchor: ConstraintAnchor = SnapshotIterator(set, 1)
}
