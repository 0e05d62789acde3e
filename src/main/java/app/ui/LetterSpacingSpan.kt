/*
 * Span that applies one fixed letter-spacing value to the paint both when text is measured and
 * when it is drawn, so measured widths match the drawn text.
 */
package app.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = this.letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = this.letterSpacing
    }

    companion object {
        const val DEFAULT = 0
    }
}
