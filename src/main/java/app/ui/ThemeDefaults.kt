/*
 * Default theme tokens for a component: alpha levels, sizes, corner size, shape, colors and text
 * style.
 */
package app.ui

object ThemeDefaults {
    /**
     * Compile-time alphas; focused and hover share 0.38, while content uses 0.12.
     */
    const val focusedAlpha: Float = 0.38f
    const val contentAlpha: Float = 0.12f
    const val hoverAlpha: Float = 0.38f
    val contentColorValue: ColorSpec = ColorSpec.Unspecified
    /**
     * Several sizes call ComponentSizes.instance.size(), and each reads it once when the object
     * initializes.
     */
    val sizeValue: Float = ComponentSizes.instance.size()
    val cornerSizeValue: Float = DpUnits.of(40.0f)
    val shapeValue: ShapeKind = ShapeKind.Rounded
    val surfaceColor: ColorSpec = ColorSpec.Primary
    val elevationValue: Float = ComponentSizes.instance.size()
    /**
     * Aliases must stay below their source, because an earlier position reads an uninitialized
     * null. Traced through, focusColor and secondaryColor resolve to Primary, while
     * focusColorValue, labelColor, iconColor and trailingIconColor resolve to OnSurface.
     */
    val focusColor: ColorSpec = surfaceColor
    val iconSizeValue: Float = ComponentSizes.instance.size()
    val disabledColorValue: ColorSpec = ColorSpec.OnSurface
    val offsetValue: Float = ComponentSizes.instance.offset()
    val focusColorBase: ColorSpec = disabledColorValue
    val focusColorValue: ColorSpec = focusColorBase
    val textStyle: TextStyleToken = TextStyleToken.Body
    val labelSizeValue: Float = ComponentSizes.instance.size()
    val secondaryColorBase: ColorSpec = focusColorValue
    val secondaryColor: ColorSpec = focusColor
    val labelColor: ColorSpec = secondaryColorBase
    val labelColorValue: ColorSpec = labelColor
    val iconColor: ColorSpec = labelColorValue
    val smallIconSizeValue: Float = DpUnits.of(18.0f)
    val trailingIconColor: ColorSpec = iconColor
}
