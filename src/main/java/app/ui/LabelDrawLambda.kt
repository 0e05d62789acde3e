package app.ui

/**
 * Draws the content, then a horizontal line with the stroke's brush and width.
 */
class LabelDrawLambda(
    private val borderStroke: ValueProvider3<BorderStroke2>
) : (Canvas4) -> Unit {
    override fun invoke(canvas: Canvas4) {
        canvas.beginDraw()

        val width = canvas.measureWidth(borderStroke.value.width)
        val y = canvas.size.width - width / 2
        canvas.drawLine(
            borderStroke.value.brush,
            start = Offset(0f, y),
            end = Offset(canvas.size.maxComponent(), y),
            strokeWidth = width
        )
    }
}
