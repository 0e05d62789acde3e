/*
 * Holds fixed design tokens: colours, shapes, sizes and a text style. Most colours are aliases of
 * earlier tokens rather than new values, so a whole chain follows whatever its root token is set
 * to.
 */
package app.ui

object DefaultTokens {
    val colorPrimary: ColorSpec = ColorSpec.PRIMARY
    val colorBackground: ColorSpec = ColorSpec.BACKGROUND
    /**
     * Object properties are initialised top to bottom, so an alias must refer only to a token
     * declared above it. Here colorSecondary, colorAccent and colorAccentVariant all resolve to
     * ColorSpec.PRIMARY.
     */
    val colorSecondary: ColorSpec = colorPrimary
    val colorSurface: ColorSpec = colorBackground
    val colorAccent: ColorSpec = colorSecondary
    val colorSuccess: ColorSpec = ColorSpec.SUCCESS
    val smallSize: Float = FloatDp.constructorValue(32f)
    val defaultFabShape: ShapeKind = ShapeKind.FAB
    val fabSize: Float = FloatDp.constructorValue(56f)
    /**
     * colorShadow, colorOutline, colorTextSecondary, every colorIcon* token, colorIndicator and
     * colorIndicatorActive all resolve through this chain to ColorSpec.BACKGROUND.
     */
    val colorShadow: ColorSpec = colorSurface
    val colorAccentVariant: ColorSpec = colorAccent
    val colorOutline: ColorSpec = colorShadow
    val colorError: ColorSpec = ColorSpec.ERROR
    val spacingSmall: Float = SpacingDefaults2.spacingSmall()
    val containerShape: ShapeKind = ShapeKind.CONTAINER
    val headerHeight: Float = FloatDp.constructorValue(80f)
    val paddingMedium: Float = FloatDp.constructorValue(24f)
    val colorTextSecondary: ColorSpec = colorOutline
    val colorIcon: ColorSpec = colorTextSecondary
    val colorIconActive: ColorSpec = colorIcon
    val colorIconFocused: ColorSpec = colorIconActive
    val colorText: ColorSpec = ColorSpec.TEXT
    val colorTextVariant: ColorSpec = colorText
    val colorIconHovered: ColorSpec = colorIconFocused
    val colorIconPressed: ColorSpec = colorIconHovered
    val typeScale: TextStyleToken = TextStyleToken.DEFAULT
    val colorIconDisabled: ColorSpec = colorIconPressed
    val colorIndicator: ColorSpec = colorIconDisabled
    /**
     * colorLabel reaches ColorSpec.TEXT through colorTextVariant.
     */
    val colorLabel: ColorSpec = colorTextVariant
    val iconSize: Float = FloatDp.constructorValue(24f)
    val colorIndicatorActive: ColorSpec = colorIndicator
    val containerHeight: Float = FloatDp.constructorValue(56f)
    /**
     * Changing defaultFabShape also changes fabShape.
     */
    val fabShape: ShapeKind = defaultFabShape
}
