/*
 * Holds the app's UI design tokens in one object. Most colour tokens are aliases chained onto a
 * few ColorSpec entries, so changing a base entry changes every token that leads back to it.
 */
package app.ui

object AppTokens {

    val primaryColor = ColorSpec.seed
    val shape = ShapeKind.Medium

    val mediumSize = DataValidator.constructorValue(40f)
    val surfaceColor = ColorSpec.surface
    val disabledAlpha = 0.12f
    val backgroundColor = surfaceColor
    val hoverAlpha = 0.38f
    val onSurfaceColor = ColorSpec.onSurface
    val onPrimaryColor = ColorSpec.onPrimary
    val borderSource = onSurfaceColor
    val borderColor = borderSource
    val iconSize = DataValidator.constructorValue(24f)
    val outlineColor = borderColor
    val DEFAULT_SIZE = DataValidator.constructorValue(40f)
    val accentColor = primaryColor
    val outlineVariant = outlineColor
    val focusColor = outlineVariant
    val focusedColor = focusColor
    /**
     * Follows the chain focusedColor, focusColor, outlineVariant, outlineColor, borderColor,
     * borderSource back to ColorSpec.onSurface.
     */
    val pressedColor = focusedColor
    val selectedColor = accentColor
    val dragged = selectedColor
    val draggedColor = dragged
    /**
     * Follows the chain through selectedColor and accentColor to ColorSpec.seed, not to
     * disabledOnSurface.
     */
    val disabledColor = draggedColor
    val disabledOnSurface = ColorSpec.disabled
}
