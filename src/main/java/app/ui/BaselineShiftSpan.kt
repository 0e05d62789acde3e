/*
 * Raises or lowers text by a fraction of the font ascent, the same way for measuring and for
 * drawing.
 */
package app.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

open class BaselineShiftSpan(val shift: Float) : MetricAffectingSpan() {
    companion object {
        const val DEFAULT = 0
    }

    override fun updateDrawState(paint: TextPaint) {
        // Ascent is negative, so an ascent of -20 with shift 0.5 adds -10 and raises the text.
        paint.baselineShift += ceil(paint.ascent() * shift).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += ceil(paint.ascent() * shift).toInt()
    }
}
