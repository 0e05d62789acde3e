/*
 * Turns a style and an alpha into a Paint2. A null style gives AbsentValue, and an inline color is
 * scaled by alpha. A shader style is wrapped together with the alpha, and any other kind throws.
 */
package app.ui

object PaintCompanion {
    fun forBrush(brush: BaseStyle?, alpha: Float): Paint2 {
        if (brush == null) return AbsentValue
        return when (brush) {
            is InlineColor -> forColor(scaleColor(brush.colorValue(), alpha))
            is ShaderStyle -> AlphaBrush(brush, alpha)
            else -> throw IllegalKindException()
        }
    }

    // 16L maps to the absent value.
    fun forColor(color: Long): Paint2 {
        return if (color != 16L) AlphaValue(color, null) else AbsentValue
    }
}
