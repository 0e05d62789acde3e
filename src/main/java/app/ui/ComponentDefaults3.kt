/*
 * Holds fixed style values for a circular component. Most colors are chained aliases, so
 * contentColor through disabledIconColor all resolve to containerColorRef's Unspecified value, and
 * rippleColor follows pressedColor.
 */
package app.ui

internal object ComponentDefaults3 {

    val containerColorRef: ColorSpec = ColorSpec.Unspecified

    val focusColor: ColorSpec = ColorSpec.Transparent

    val iconSize: Float = ComponentSizes.iconSize()

    val paddingDp: Float = FloatDp.constructorValue(48f)

    val shape: ShapeKind = ShapeKind.Circle

    val selectedColor: ColorSpec = ColorSpec.Accent

    val borderThickness: Float = FloatDp.constructorValue(1f)

    /**
     * Object fields initialize in declaration order, so each alias must stay below the field it
     * copies or it reads null.
     */
    val contentColor: ColorSpec = containerColorRef

    val disabledContentColor: ColorSpec = contentColor

    val pressedColor: ColorSpec = ColorSpec.Label

    val textStyle: TextStyleToken = TextStyleToken.Label

    val selectedContentColor: ColorSpec = disabledContentColor

    val focusedContentColor: ColorSpec = selectedContentColor

    val borderColor: ColorSpec = focusedContentColor

    val labelColor: ColorSpec = borderColor

    val minIconSize: Float = FloatDp.constructorValue(24f)

    val rippleColor: ColorSpec = pressedColor

    val disabledIconColor: ColorSpec = labelColor
}
