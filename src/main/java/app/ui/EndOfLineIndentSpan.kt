/*
 * A leading-margin span whose margin is always 0. It does not draw a margin. On the layout's last
 * line, when LineChecks.hasTrailing holds, it shifts the canvas right instead.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EndOfLineIndentSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return INDENT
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
        layout: Layout?,
    ) {
        // Null layout or paint skips the shift. A null canvas is only reached below, where it
        // throws.
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        val isLastLine = line == layout.lineCount - 1
        if (isLastLine && LineChecks.hasTrailing(layout, line)) {
            val leadingMargin = LineEllipsisHelper.leadingWidth(layout, line, paint)
            // The shift is the sum of the line's leading and trailing widths. For example, 12 plus
            // 30 moves the canvas 42 pixels. The translation is not undone here, so it stays on
            // the canvas for later drawing.
            val trailingMargin = leadingMargin + LineEllipsisHelper.trailingWidth(layout, line, paint)
            if (trailingMargin == 0f) return
            canvas!!.translate(trailingMargin, 0f)
        }
    }

    companion object {
        const val INDENT = 0
    }
}
