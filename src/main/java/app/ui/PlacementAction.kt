/*
 * Places three children in one row. placeable goes at the left edge, and endPadding goes flush
 * against the right edge of the width from SpacingUtils.sizeOf(constraints). placeable and
 * endPadding are positioned vertically by BuilderUtils.alignOffset within maxWidth, while
 * startPadding's position depends on startAlignment and bottomAlignment.
 */
package app.ui

internal class PlacementAction(
    val placeable: Item4,
    val maxWidth: Int,
    val startPadding: Item4,
    val startAlignment: ArrayTransform,
    val constraints: Long,
    val endPadding: Item4,
    val scope: Constraints,
    val bottomAlignment: AlignmentMode,
    val minWidth: Int,
    val text2Width: Int
) : (Canvas2) -> Unit {
    override fun invoke(p1: Canvas2) {
        p1.place(
            placeable,
            0,
            BuilderUtils.alignOffset(
                placeable,
                maxWidth,
                2
            )
        )
        
        val text2X = if (startAlignment== Preset.start()) {
            val availableSpace = SpacingUtils.sizeOf(constraints)
            val startOffset = BuilderUtils.alignOffsetWithin(startPadding, availableSpace, 2)
            
            // An offset below placeable.width becomes exactly placeable.width. An offset that
            // would overrun endPadding is pulled back to size minus both widths; for example, size
            // 100, widths 30 and 20, and offset 60 give 50.
            when {
                startOffset < placeable.width -> startOffset + (placeable.width - startOffset)
                (startPadding.width + startOffset) > (SpacingUtils.sizeOf(constraints) - endPadding.width) -> 
                    startOffset + (SpacingUtils.sizeOf(constraints) - endPadding.width - (startPadding.width + startOffset))
                else -> startOffset
            }
        } else if (startAlignment== Preset.end()) {
            SpacingUtils.sizeOf(constraints) - startPadding.width - endPadding.width
        } else {
            // In the remaining case, x is the larger of scope's minimum measure and
            // placeable.width.
            val naturalWidth = scope.measureMin(PathBuilderOwner.zero())
            maxOf(naturalWidth, placeable.width)
        }
        
        val text2Y = when (bottomAlignment) {
            Preset.start() -> BuilderUtils.alignOffset(
                startPadding,
                maxWidth,
                2
            )
            // With minWidth 0, the item sits at maxWidth minus its height. Otherwise, for maxWidth
            // 50, height 10, minWidth 8 and text2Width 4, widthRight is 2 and the sum of 12 fits,
            // so y is 38. Any excess over maxSize is subtracted, and a negative result is clamped
            // to 0.
            Preset.center() -> {
                if (minWidth == 0) {
                    maxWidth - startPadding.height
                } else {
                    val widthRight = minWidth - (startPadding.height - text2Width)
                    val sum = startPadding.height + widthRight
                    val text2XPosition = if (sum > SpacingUtils.maxSize(constraints)) {
                        widthRight - (sum - SpacingUtils.maxSize(constraints))
                    } else {
                        widthRight
                    }
                    maxWidth - startPadding.height - maxOf(0, text2XPosition)
                }
            }
            else -> 0
        }
        p1.place(startPadding, text2X, text2Y)
        p1.place(endPadding, SpacingUtils.sizeOf(constraints) - endPadding.width, BuilderUtils.alignOffset(
            endPadding,
            maxWidth,
            2
        ))

    }

}
