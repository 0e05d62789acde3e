/*
 * Draws an item's icon, optional second icon, label and footer onto a canvas, one drawAnchor call
 * per element. Each element's vertical position is its own offset plus the shared baseOffset,
 * rounded through FloatRounding.dp. invoke is the untyped entry point and casts its argument to
 * Canvas2.
 */
package app.ui

class ItemDrawer(
    private val icon: Anchor2?,
    private val hasSecondIcon: Boolean,
    private val iconWidth: Float,
    private val secondIcon: Anchor2?,
    private val secondIconY: Int,
    private val secondIconOffsetY: Float,
    private val baseOffset: Float,
    private val label: Anchor2?,
    private val labelAlign: Int,
    private val labelY: Float,
    private val footer: Anchor2?,
    private val footerAlign: Int,
    private val footerOffset: Float,
    private val iconAlign: Int,
    private val textStyle: LayoutMetrics,
) : LambdaBase(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(o: Any?) {
        this.draw(o as Canvas2)
    }

    fun draw(canvas: Canvas2) {
        val align = this.iconAlign
        val icon = this.icon
        if (icon != null) {
            val offsetType = 2
            val iconAlign = align
            // The icon sits above the label by the height of the reset label style: labelY 20,
            // height 8 and baseOffset 4 give dp(16).
            val baseline = this.labelY - this.textStyle.heightOf(MenuKt2.LabelReset())
            val offset = FloatRounding.dp(baseline + this.baseOffset)
            Canvas2.drawAnchor(
                canvas,
                icon,
                BuilderUtils.alignOf(icon, iconAlign, offsetType),
                offset
            )
        }
        // The second icon is drawn when flagged or whenever it has a non-zero width.
        if (this.hasSecondIcon || this.iconWidth != 0f) {
            Canvas2.drawAnchor(
                canvas,
                this.secondIcon, this.secondIconY,
                FloatRounding.dp(this.secondIconOffsetY + this.baseOffset)
            )
        }
        // Label and footer are passed on even when null, unlike the first icon, which is skipped
        // when null.
        Canvas2.drawAnchor(
            canvas,
            this.label,
            this.labelAlign,
            FloatRounding.dp(this.labelY + this.baseOffset)
        )
        Canvas2.drawAnchor(
            canvas,
            this.footer,
            this.footerAlign,
            FloatRounding.dp(this.footerOffset + this.baseOffset)
        )
    }
}
