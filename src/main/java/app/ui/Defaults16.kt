/*
 * Holds fixed default styling values: colors, text style tokens, a shape, an icon size read from
 * ComponentSizes, and a minimum size converted from 24 through FloatDp.
 */
package app.ui

object Defaults16 {
    const val zero:  Int = 0

    val minSize:         ColorSpec       = ColorSpec.BASE
    /**
     * backgroundColor, disabledColor and borderColor each chain back to minSize, so all four hold
     * ColorSpec.BASE and change together.
     */
    val backgroundColor: ColorSpec       = minSize
    val disabledColor:   ColorSpec       = backgroundColor
    val borderColor:     ColorSpec       = disabledColor
    val iconSize:        Float           = ComponentSizes.iconSize()
    val labelStyle:      TextStyleToken   = TextStyleToken.LABEL
    val gravity:         TextStyleToken     = TextStyleToken.GRAVITY
    val titleColor:      ColorSpec          = ColorSpec.TITLE
    val iconColor:       ColorSpec      = ColorSpec.ICON
    val textStyle:       TextStyleToken     = TextStyleToken.TEXT
    val focusColor:      ColorSpec           = ColorSpec.FOCUS
    val dividerColor:    ColorSpec       = ColorSpec.DIVIDER
    val shape:           ShapeKind       = ShapeKind.DEFAULT
    /**
     * FloatDp.constructorValue runs once, when the object initializes.
     */
    val minSizePixels:      Float        = FloatDp.constructorValue(24f)
}
