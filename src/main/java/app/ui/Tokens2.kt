/*
 * Holds constant design tokens. Each Focused, Hovered, Pressed and Selected colour aliases an
 * earlier one, so every C variant equals ColorSpec.Base and every D variant equals
 * ColorSpec.Accent.
 */
package app.ui

object Tokens2 {
    const val ZERO_INDEX = 0
    const val alphaA = 0.38f
    const val alphaB = 0.38f
    val colorC = ColorSpec.Base
    val colorCFocused = colorC
    val sizeDp = Dimension(20.0f)
    val colorD = ColorSpec.Accent
    val colorDFocused = colorD
    val colorDHovered = colorDFocused
    val colorDPressed = colorDHovered
    val largeSizeDp = Dimension(40.0f)
    val colorCHovered = colorCFocused
    val colorCPressed = colorCHovered
    val colorE = ColorSpec.Muted
    val colorCSelected = colorCPressed
}
