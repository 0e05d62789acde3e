package app.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A MetricAffectingSpan that applies font feature settings when drawing and measuring text.
 *
 * @property featureSettings See [android.graphics.Paint.setFontFeatureSettings] for details on the string format.
 */
class FontFeatureSpan(val featureSettings: String) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.fontFeatureSettings = featureSettings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = featureSettings
    }
}
