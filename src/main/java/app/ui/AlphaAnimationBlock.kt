package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the drawing area with [color] at the current [alpha], clamped to 0..1.
 */
private class AlphaAnimationBlock(
    private val color: Color,
    private val alpha: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        draw.drawRect(
            alpha = alpha.value.coerceIn(0f, 1f),
            color = color
        )
    }
}
