/*
 * Measures children so that the first one whose layoutId matches a target id is measured against
 * constraints built from DpUnit.widthLimit(), while every other child is measured with half the
 * incoming width. The measured children and the matched one go to PageLayoutLambda, and the layout
 * takes the full width and height of the incoming constraints. With no matching child the
 * measurement throws NoSuchElementException.
 */
package app.ui

import java.util.ArrayList
import java.util.NoSuchElementException

@Marked
object TextMatchMeasurePolicy : MeasurePolicy2 {
    override fun measure(layoutScope: LayoutScope, measurables: List<Item3>, constraintsParam: Long): Dimensions {
        val size = measurables.size
        var placedIndex = 0
        for (position in 0 until size) {
            val measurable = measurables[position]
            val layoutId = measurable.layoutId
            val keyA = (CipherNonce.value() xor 0x45cb).toShort()
            val keyB = (CipherNonce.value() xor 0x26fc).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.encode(codec.decode(codePoint) - ((count * keyB) xor keyA.toInt()))
                count++
            }
            val targetId = String(codes, 0, count)
            if (layoutId == targetId) {
                // The matching child is measured on its own, all others share half the width
                val measuredBackground = measurable.measureMark(
                    Seeds.seedFor(constraintsParam, 0, layoutScope.roundToPx(DpUnit.widthLimit()), 0, 0, 12, null)
                )
                // Collects every child whose layoutId differs from targetId, so a duplicate of the
                // matched id is left out rather than measured twice.
                val others = ArrayList<Item3>(measurables.size)
                val measurableCount = measurables.size
                for (otherIndex in 0 until measurableCount) {
                    val other = measurables[otherIndex]
                    if (other.layoutId != targetId) {
                        others.add(other)
                    }
                }
                val placeables = ArrayList<MeasuredItem>(others.size)
                val otherCount = others.size
                // Each collected child gets half of Seeds.width(constraintsParam), e.g. 1080 gives
                // 540; the loop advances by the index measureAndAdd returns, so that call must
                // move it forward.
                while (placedIndex < otherCount) {
                    placedIndex = Outlines.measureAndAdd(
                        others[placedIndex],
                        Seeds.seedFor(constraintsParam, 0, Seeds.width(constraintsParam) / 2, 0, 0, 12, null),
                        placeables,
                        placedIndex,
                        1
                    )
                }
                return LayoutScopeDefaults.layout(
                    layoutScope,
                    Seeds.width(constraintsParam),
                    Seeds.height(constraintsParam),
                    null,
                    PageLayoutLambda(placeables, measuredBackground),
                    4,
                    null
                )
            }
        }
        // Reached when no child matches, including for an empty list.
        throw NoSuchElementException(
            DigestHelper.decode(
                "",
                (CipherSeed.value() xor 0xffffdd59.toInt()).toShort(),
                (CipherSeed.value() xor 0xffffc50f.toInt()).toShort()
            )
        )
    }
}
