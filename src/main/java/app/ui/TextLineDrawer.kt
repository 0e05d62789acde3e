/*
 * Draws the content, then a line placed from the layout line holding the span's start, using the
 * holder's width as alpha; a zero width skips the line.
 */
package app.ui

import kotlin.math.floor
import kotlin.math.round

internal class TextLineDrawer(
    private val holder: Holder,
    private val lineTable: IntMapper2,
    private val span: AnnotatedSpan,
    private val textLayouts: PointerEventState,
    private val style: BaseStyle,
) : (Canvas4) -> Unit {

    override fun invoke(canvas: Canvas4) = `app$draw`(canvas)

    fun `app$draw`(canvas: Canvas4) {
        canvas.drawContent()
        val width = holder.width()
        if (width == 0f) return
        val line = lineTable.lineFor(span.range.start)
        val lineInfo =
            textLayouts.current?.lineInfo?.lineAt(line) ?: LayoutInfo(0f, 0f, 0f, 0f)
        val strokeWidth = floor(canvas.toPx(LineDefaults.thickness())).coerceAtLeast(1f)
        // Clamps against origin.x minus half the stroke, then raises to half the stroke, so the
        // lower bound wins when the two conflict.
        val lineBottomY = (lineInfo.top + strokeWidth / 2)
            .coerceAtMost(canvas.origin.x - strokeWidth / 2)
            .coerceAtLeast(strokeWidth / 2)
        // Odd stroke widths are centred on a half pixel so the line stays crisp
        val strokeTop = if (strokeWidth.toInt() % 2 == 1) {
            // For example, width 3 at 10.4 gives 10.5, while width 2 rounds 10.4 to 10.
            floor(lineBottomY) + 0.5f
        } else {
            round(lineBottomY)
        }

        canvas.drawLine(
            style,
            Offset(strokeTop, lineInfo.bottom),
            Offset(strokeTop, lineInfo.height),
            strokeWidth,
            alpha = width,
        )
    }
}
