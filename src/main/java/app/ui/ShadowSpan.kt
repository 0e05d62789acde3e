package app.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * CharacterStyle that applies a shadow layer to the paint.
 */
class ShadowSpan(
    val color: Int,
    val dx: Float,
    val dy: Float,
    val radius: Float,
) : CharacterStyle() {

    companion object {
        const val BUTTON_MASK = 0
    }

    /**
     * Apply shadow layer to the given paint.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.setShadowLayer(radius, dx, dy, color)
    }
}
