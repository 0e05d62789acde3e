package app.ui

internal class OffsetCalculator2 constructor(private val offset: Int) : OffsetStrategy {

    override fun calculate(anchor: Rect3, viewport: Long, element: LayoutDirection2, size: Long): Long {
        val x =
            if (anchor.leadingSize() + FocusRequesterValue.mainAxis(size) > FocusRequesterValue.mainAxis(viewport)) {
                val endX = anchor.trailingSize() - FocusRequesterValue.mainAxis(size)
                if (endX >= 0) {
                    // Align the right edge of the popup with the right edge of the anchor.
                    endX
                } else {
                    // Otherwise center the popup horizontally on the anchor.
                    anchor.leadingSize() + (anchor.centerSize() - FocusRequesterValue.mainAxis(size)) / 2
                }
            } else {
                anchor.leadingSize()
            }

        val endY = anchor.totalSize() - FocusRequesterValue.extent(size) - offset
        val y = if (endY < 0) {
            // If the popup does not fit above the anchor, place it below, [offset] away.
            anchor.endOffset() + offset
        } else {
            endY
        }
        return PackedOffsetKt.of(x, y)
    }
}
