/*
 * Collects the colours, spacings, shape and sizes of the agreement UI in one object.
 */
package app.ui

object AgreementTheme {
    const val disabledAlpha = 0.12f
    const val zeroInt = 0
    val surfaceColor = ColorSpec.Surface
    /**
     * smallSpacing, iconPadding, tinySpacing and dividerThickness all share Dimens.spacingSmall.
     */
    val smallSpacing = Dimens.spacingSmall
    val shape = ShapeKind.Rounded
    val iconPadding = Dimens.spacingSmall
    val accentColor = ColorSpec.Accent
    val mediumSpacing = Dimens.spacingMedium
    val primaryColor = ColorSpec.Primary
    val tinySpacing = Dimens.spacingSmall
    val borderColor = ColorSpec.Border
    val largeSpacing = Dimens.spacingLarge
    /**
     * textColor, hintColor and outlineColor each alias the one before, so all three equal
     * primaryColor.
     */
    val textColor = primaryColor
    val dividerColor = ColorSpec.Divider
    val iconSize = Dimension.of(24.0f)
    val hintColor = textColor
    val strokeWidth = Dimension.of(1.0f)
    val dividerThickness = Dimens.spacingSmall
    val outlineColor = hintColor
}
