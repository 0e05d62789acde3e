/*
 * Sets every covered line to a fixed height by scaling descent and then placing ascent that height
 * above it.
 */
package app.ui

import android.graphics.Paint
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(val height: Float) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val originalHeight = FontMetricsUtils.heightOf(fm)
        if (originalHeight <= 0) {
            return
        }
        // Example: height 20.3 rounds up to 21. With an original height of 15 the ratio is 1.4, so
        // descent 4 becomes ceil(5.6)=6 and ascent becomes 6-21=-15.
        val targetHeight = kotlin.math.ceil(height.toDouble()).toFloat().toInt()
        val ratio = 1.0f * targetHeight / originalHeight
        fm.apply {
            descent = kotlin.math.ceil(descent.toDouble() * ratio).toInt()
            ascent = descent - targetHeight
        }
    }

}
