package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs
import kotlin.math.roundToInt

class IndentSpan(
    private val shape: Shape,
    val width: Float,
    val height: Float,
    gap: Float,
    val brush: ArrangementSpec,
    val alpha: Float,
    val baseStyle: TextStyle,
    private val density: Density,
    indent: Float
) : LeadingMarginSpan {
    // Horizontal space taken by the bullet together with the gap after it.
    private val bulletSpace: Int = (width + gap).roundToInt()

    // Space left between the bullet and the indent; negative when the bullet needs extra margin.
    private val indentRemainder: Int = indent.roundToInt() - bulletSpace

    override fun getLeadingMargin(first: Boolean): Int {
        val remainder = indentRemainder
        if (remainder >= 0) {
            return 0
        }
        return abs(remainder)
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (canvas == null) {
            return
        }

        val centerY: Float = (top + bottom) / 2f
        val offset: Int = (x - bulletSpace).coerceAtLeast(0)
        if ((text as Spanned).getSpanStart(this) == start && paint != null) {
            val previousStyle = paint.style
            paint.applyStyle(baseStyle)
            // Width in the high 32 bits, height in the low 32 bits.
            val size = PackedSize((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
            paint.drawWithBrush(brush, alpha, size) {
                canvas.drawShape(shape, size, density, paint, offset, dir, centerY)
            }
            paint.style = previousStyle
        }
    }
}
