/*
 * Groups theme tokens for colours, shapes, sizes and text styles, where many names alias earlier
 * ones. Initializers run top to bottom, so each alias must follow its source, or it reads an unset
 * value. Through the chains, primaryAccent to focusCopy resolve to ColorSpec.Primary. Also,
 * activeColor, contentColor and contentHighlight resolve to ColorSpec.Disabled. Likewise,
 * subtitleColor resolves to ColorSpec.Hint, and valueStyle to TextStyleToken.Label.
 */
package app.ui

object ThemeDefaults3 {
    val primaryColor: ColorSpec = ColorSpec.Primary
    /**
     * Start of the chain where every entry down to focusCopy equals primaryColor.
     */
    val primaryAccent: ColorSpec = primaryColor
    val tertiaryColor: ColorSpec = primaryAccent
    val quaternaryColor: ColorSpec = tertiaryColor
    val quaternaryAlias: ColorSpec = quaternaryColor
    val focusColor: ColorSpec = quaternaryAlias
    val focusAlias: ColorSpec = focusColor
    val focusCopy: ColorSpec = focusAlias
    val surfaceColor: ColorSpec = ColorSpec.Surface
    val iconSize: Dp = 56.0.dp
    val shape: ShapeKind = ShapeKind.Rounded
    val maxWidth: Dp = 336.0.dp
    val containerShape: ShapeKind = ShapeKind.Medium
    val fullPercent: Float = 100.0f
    val itemShape: ShapeKind = ShapeKind.Large
    val ringSize: Dp = 360.0.dp
    val labelColor: ColorSpec = ColorSpec.Label
    val hintColor: ColorSpec = ColorSpec.Hint
    val textStyle: TextStyleToken = TextStyleToken.Text
    val smallIconSize: Dp = 24.0.dp
    val disabledColor: ColorSpec = ColorSpec.Disabled
    val disabledAlias: ColorSpec = disabledColor
    val disabledCopy: ColorSpec = disabledAlias
    /**
     * Takes the disabled colour, not a separate active colour.
     */
    val activeColor: ColorSpec = disabledCopy
    val hintAlias: ColorSpec = hintColor
    val hintCopy: ColorSpec = hintAlias
    val contentColor: ColorSpec = activeColor
    val contentHighlight: ColorSpec = contentColor
    val labelStyle: TextStyleToken = TextStyleToken.Label
    /**
     * Follows hintCopy back to hintColor.
     */
    val subtitleColor: ColorSpec = hintCopy
    val valueStyle: TextStyleToken = labelStyle
    val borderColor: ColorSpec = ColorSpec.Border
    /**
     * Both stroke widths come from ElevationLevels rather than literal dp values.
     */
    val strokeWidth: Dp = ElevationLevels.resting
    val errorColor: ColorSpec = ColorSpec.Error
    val strokeWidthAlt: Dp = ElevationLevels.raised
}
