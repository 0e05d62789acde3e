/*
 * Holds the step-up screen's shared styling constants: color roles, alpha levels, sizes,
 * typography and shape. Many roles are aliases, so only five distinct ColorSpec values back all
 * eighteen color entries.
 */
package app.ui

object StepUpTheme {
    val primary: ColorSpec = ColorSpec.Primary
    val onSurface: ColorSpec = ColorSpec.Tertiary
    val surface: ColorSpec = ColorSpec.Surface
    /**
     * Each alias names only a val declared above it, because object properties initialize top to
     * bottom and a later one would not be set yet.
     */
    val background: ColorSpec = primary
    val border: ColorSpec = background
    val tertiary: ColorSpec = onSurface
    val secondary: ColorSpec = ColorSpec.Secondary
    val muted: ColorSpec = ColorSpec.Muted
    val hovered: ColorSpec = tertiary
    val selected: ColorSpec = hovered
    val focused: ColorSpec = selected
    /**
     * Following the chain, pressed resolves to ColorSpec.Tertiary.
     */
    val pressed: ColorSpec = focused
    val backgroundAlt: ColorSpec = border
    val accent: ColorSpec = ColorSpec.Accent
    val checked: ColorSpec = accent
    val link: ColorSpec = checked
    val cursor: ColorSpec = link
    val indicator: ColorSpec = cursor

    val disabledAlpha: Float = 0.38f
    val pressedAlpha: Float = 0.12f
    val focusedAlpha: Float = 0.12f
    val dimAlpha: Float = 0.38f

    val headerHeight: FloatDp = FloatDp.constructorValue(32.0f)
    val iconSize: FloatDp = SpacingDefaults2.iconSize
    val iconSizeSmall: FloatDp = FloatDp.constructorValue(18.0f)
    val iconPadding: FloatDp = SpacingDefaults2.iconPadding
    val minTouch: FloatDp = SpacingDefaults2.minTouch
    /**
     * Corner radius and line height reuse SpacingDefaults2.iconPadding.
     */
    val cornerRadius: FloatDp = SpacingDefaults2.iconPadding
    val borderWidth: FloatDp = FloatDp.constructorValue(1.0f)
    val textSize: FloatDp = SpacingDefaults2.textSize
    val lineHeight: FloatDp = SpacingDefaults2.iconPadding
    val lineHeightAlt: FloatDp = SpacingDefaults2.minTouch
    val typography: TextStyleToken = TextStyleToken.Default
    val borderStyle: ShapeKind = ShapeKind.Default

    const val ROOT_INDEX: Int = 0
}
