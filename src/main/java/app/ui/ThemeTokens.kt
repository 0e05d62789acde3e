/*
 * Theme tokens mapped to color specs, shapes and dp sizes, where many style entries alias earlier
 * ones.
 */
package app.ui

/** Theme token values for a component. */
object ThemeTokens {
    val primaryStyle = ColorSpec.Primary
    val secondaryStyle = ColorSpec.Secondary
    /**
     * Initializers run in declaration order, so each alias refers only to an earlier property;
     * onSurfaceStyle, errorStyle and surfaceVariantStyle all resolve to Primary.
     */
    val onSurfaceStyle = primaryStyle
    val onSecondaryStyle = secondaryStyle
    val errorStyle = onSurfaceStyle
    val tertiaryStyle = ColorSpec.Surface
    val iconSize = FloatDp.constructorValue(32f)
    val shapeToken = ShapeKind.Rounded
    val minHeightDp = FloatDp.constructorValue(64f)
    /**
     * From here, outline, headline, body, title, subtitle, caption, pressed and disabled styles
     * all chain back to Secondary.
     */
    val outlineStyle = onSecondaryStyle
    val surfaceVariantStyle = errorStyle
    val headlineStyle = outlineStyle
    val containerStyle = ColorSpec.Tertiary
    val spacingDp = ComponentSizes.INSTANCE.baseLevel()
    val largeHeightDp = FloatDp.constructorValue(80f)
    val shapeFamily = ShapeKind.Family
    val labelStyle = ColorSpec.Error
    val smallSpacingDp = FloatDp.constructorValue(24f)
    val bodyStyle = headlineStyle
    val titleStyle = bodyStyle
    val subtitleStyle = titleStyle
    val captionStyle = subtitleStyle
    val backgroundStyle = ColorSpec.Background
    val hoverStyle = backgroundStyle
    val pressedStyle = captionStyle
    val disabledStyle = pressedStyle
    val labelTextStyle = TextStyleToken.Label
    const val zeroIndex = 0
}
