package app.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(
    val typeface: Typeface
) : MetricAffectingSpan() {

    private fun applyTo(paint: Paint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) = applyTo(paint)

    override fun updateMeasureState(paint: TextPaint) = applyTo(paint)

    companion object {
        const val TYPE_CODE = 8
    }
}
