/*
 * Measures three children found by layout id. The label and subtitle are measured with the
 * incoming constraints, and the required hint text gets the width they leave over. The layout
 * width is the smaller of the minimum width in the constraints and Inset. A single-line hint, or
 * one without usable baselines, gives a height that fits the tallest child, with the label aligned
 * to the hint's first baseline. A multi-line hint is instead pinned by its first baseline, and the
 * height grows to hold it.
 */
package app.ui

class LabelLayoutPolicy(
    private val label: String,
    private val subtitle: String,
    private val hintText: String
) : MeasurePolicy2 {
    override fun measure(
        scope: LayoutScope,
        measurables: List<IconSource>,
        constraints: Long
    ): Dimensions {
        val width = SpacingUtils.minWidth(constraints)
        val layoutWidth = minOf(
            width,
            scope.roundToPx(LayoutDefaults2.Inset)
        )

        // Measure the smaller labels first to allocate layout width
        val label = measurables.find { it.layoutId == this.label }?.measure(constraints)
        // A missing label or subtitle counts as zero width and height.
        val labelWidth = label?.width ?: 0
        val labelHeight = label?.height ?: 0

        val subtitle = measurables.find { it.layoutId == this.subtitle }?.measure(constraints)
        val subtitleWidth = subtitle?.width ?: 0
        val subtitleHeight = subtitle?.height ?: 0

        // The leftover width is the layout width minus the label and subtitle widths, minus an
        // extra margin only when the subtitle width is zero. For example, 300 - 40 - 60 gives 200,
        // and with no subtitle and a 16 margin, 300 - 40 - 16 gives 244.
        val allowedTextWidth = MathUtils2.clamp(
            min = layoutWidth - labelWidth - subtitleWidth -
                (if (subtitleWidth == 0) scope.roundToPx(LayoutDefaults2.margin()) else 0),
            max = SpacingUtils.maxHeight(constraints)
        )
        // Without a hint child, measure throws NoSuchElementException. Its max width is capped at
        // the leftover width and its min height is reset to zero.
        val hintText = measurables.find { it.layoutId == this.hintText }?.measure(
            constraints = SpacingUtils.copy(
                constraints,
                maxWidth = allowedTextWidth,
                minHeight = 0
            )
        ) ?: throw NoSuchElementException(
            TextCrypt.decode(
                "",
                (KeySeed.seed() xor 0xfffff340.toInt()).toShort(),
                (KeySeed.seed() xor 0xffffec00.toInt()).toShort()
            )
        )

        // Baselines of the first and the last line of the hint text
        val firstBaseline = hintText[OperatorDefaults.firstOp()]
        val secondBaseline = hintText[OperatorDefaults.secondOp()]

        // The subtitle sits flush with the right edge and the label just left of it. With a layout
        // width of 300, a subtitle width of 60 and a label width of 40, they land at x 240 and x
        // 200.
        val topLabel = layoutWidth - subtitleWidth
        val endLabel = topLabel - labelWidth
        val height: Int
        val hintPlaceableY: Int
        val labelPlaceableY: Int
        val subtitlePlaceableY: Int
        // Equal first and last baselines mean one line, and Int.MIN_VALUE means the baseline is
        // absent. Either case takes the single-line branch.
        if (firstBaseline == secondBaseline ||
            firstBaseline == Int.MIN_VALUE ||
            secondBaseline == Int.MIN_VALUE
        ) {
            height = maxOf(
                scope.roundToPx(BackAnimationDefaults.getPaddingMedium()),
                labelHeight,
                subtitleHeight
            )
            hintPlaceableY = hintText.baseline(height, 2)
            // This shifts the label so its first baseline matches the hint's. With a hint y of 10,
            // a hint baseline of 14 and a label baseline of 12, the label y is 12. A label without
            // a baseline goes at 0.
            labelPlaceableY = label?.let {
                val labelBaseline = it[OperatorDefaults.firstOp()]
                if (labelBaseline == Int.MIN_VALUE) {
                    0
                } else {
                    ((hintPlaceableY + firstBaseline) - labelBaseline)
                }
            } ?: 0
            subtitlePlaceableY = subtitle?.baseline(height, 2) ?: 0
        } else {
            // This puts the hint's first baseline at the textBaseline distance from the top.
            hintPlaceableY = scope.roundToPx(LayoutDefaults2.textBaseline()) - firstBaseline
            height = maxOf(
                scope.roundToPx(BackAnimationDefaults.getMultiLineMinHeight()),
                hintPlaceableY + hintText.height
            )
            labelPlaceableY = label?.baseline(height, 2) ?: 0
            subtitlePlaceableY = subtitle?.baseline(height, 2) ?: 0
        }

        return scope.layout(layoutWidth, height) {
            // Hint
            hintText.place(0, hintPlaceableY)
            // Label
            label?.place(endLabel, labelPlaceableY)
            // Subtitle
            subtitle?.place(topLabel, subtitlePlaceableY)
        }
    }
}
