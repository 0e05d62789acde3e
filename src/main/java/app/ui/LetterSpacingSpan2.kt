/*
 * Text span that turns a fixed spacing value into letter spacing on both the draw and the measure
 * pass.
 */
package app.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan2(val spacing: Float) : MetricAffectingSpan() {

    // Letter spacing is relative to the scaled text size
    private fun applySpacing(paint: TextPaint) {
        val size = paint.textSize * paint.textScaleX
        // A zero scaled size would mean dividing by zero, so the paint is left untouched.
        if (size == 0.0f) return
        // Example: spacing 2 with textSize 20 and textScaleX 1 gives letterSpacing 0.1.
        paint.letterSpacing = spacing / size
    }

    override fun updateDrawState(paint: TextPaint) = applySpacing(paint)
    override fun updateMeasureState(paint: TextPaint) = applySpacing(paint)
}
