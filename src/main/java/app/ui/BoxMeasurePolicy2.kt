/*
 * Measures three children picked by kind and sizes the content child within the incoming width,
 * reduced by half the summed side widths. It reports a box as wide as that half-sum plus the
 * content width, and as tall as the tallest child. The measured sizes flow into sliderState, and
 * looperSetup is called before its streamWait and endFraction fractions are read. Those fractions
 * then scale the content width to place the leading and trailing children.
 */
package app.ui

class BoxMeasurePolicy2(
    val sliderState: SliderStepsState
) : MeasurePolicy2 {

    /**
     * Each kind is found with first, which throws NoSuchElementException when a kind is absent;
     * any further child of the same kind is neither measured nor placed.
     */
    override fun looperInit(
        scope: LayoutScope,
        children: List<Anchor3>,
        potentialItemWidthDp: Long
    ): MeasureResult {
        // Step 1: measure LEADING with the incoming constraints
        val leadingPt = children.first { it.layoutKindOf() == NodeKind.LEADING }.measure(potentialItemWidthDp)

        // Step 2: measure TRAILING with the incoming constraints
        val trailingPt = children.first { it.layoutKindOf() == NodeKind.TRAILING }.measure(potentialItemWidthDp)

        // Step 3: measure CONTENT with constraints shifted by half the widths of leading/trailing
        val contentPt = children.first { it.layoutKindOf() == NodeKind.CONTENT }.measure(
            SpacingUtils.copy(
                ConstraintUtils.offset(
                    potentialItemWidthDp,
                    -(trailingPt.width + leadingPt.width) / 2
                ),
                minHeight = 0
            )
        )

        // Calculate combined geometry
        val totalWidth = (trailingPt.width + leadingPt.width) / 2 + contentPt.width
        val maxHeight = maxOf(contentPt.height, leadingPt.height, trailingPt.height)

        // Feed measured sizes into the slider state
        sliderState.looperActivity(contentPt.height)
        sliderState.workerLooper(totalWidth)
        sliderState.looperSetup()

        // Compute anchor offsets
        val startX = leadingPt.width / 2
        // For example, a fraction of 0.25 over a content width of 200 gives x = 50.
        val leadingX = MathUtils.roundToInt(sliderState.streamWait() * contentPt.width)
        val trailingShift = HashUtil.horizontalOffset(trailingPt, leadingPt.width, 2)
        val trailingX = MathUtils.roundToInt(sliderState.endFraction() * contentPt.width + trailingShift)
        val contentTop = HashUtil.verticalOffset(contentPt, maxHeight, 2)
        val leadingTop = HashUtil.verticalOffset(leadingPt, maxHeight, 2)
        val trailingTop = HashUtil.verticalOffset(trailingPt, maxHeight, 2)

        return scope.layout(totalWidth, maxHeight) {
            contentPt.placeRelative(startX, contentTop)
            leadingPt.placeRelative(leadingX, leadingTop)
            trailingPt.placeRelative(trailingX, trailingTop)
        }
    }
}
