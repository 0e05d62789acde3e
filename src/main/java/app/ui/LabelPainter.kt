/*
 * Draw callback that places up to three text labels. It derives one anchor point from the seed,
 * the scales, the layout constraints and the current start and end dimensions. It then stacks the
 * title, the subtitle and an optional footer below that point.
 */
package app.ui

class LabelPainter(
    private val layout: Constraints,
    private val seed: Long,
    private val startProvider: MutableValueHolder<Dimension>,
    private val scaleX: Float,
    private val scaleY: Float,
    private val endProvider: MutableValueHolder<Dimension>,
    private val barGap: Int,
    private val titleText: Item4,
    private val titleGap: Int,
    private val subtitleText: Item4,
    private val subtitleGap: Int,
    private val footerText: Item4?,
    private val footerGap: Int,
) : (Canvas2) -> Unit, LambdaBase(1) {
    override fun invoke(canvas: Canvas2) {
        drawLabels(canvas)
    }

    fun drawLabels(canvas: Canvas2) {
        val titleHeight = layout.measure(LabelMath.titleHeight())
        // The providers are read on every draw, so changing their values moves the labels the next
        // time this runs.
        val layoutX = LabelMath.layoutX(seed, titleHeight, startProvider.value, layout.maxWidth(), scaleX, scaleY)
        val layoutY = LabelMath.layoutY(seed, titleHeight, startProvider.value, endProvider.value, barGap, layout.measure(LabelMath.footerOffset()), scaleY)
        with(canvas) {
            titleText.drawLabel(layoutX, layoutY + titleGap)
            subtitleText.drawLabel(layoutX, layoutY + subtitleGap)
            footerText?.let {
                // The footer goes under the subtitle. For example, layoutY 100, subtitleGap 20,
                // subtitle height 30 and footerGap 8 give a y of 158.
                it.drawLabel(layoutX, layoutY + subtitleGap + subtitleText.height() + footerGap)
            }
        }
    }
}
