/*
 * Holds fixed default button tokens: colors, sizes, alphas, a shape and a text style. Many entries
 * alias earlier ones. LabelColor resolves through a chain of aliases to ColorSpec.Muted, and
 * PressedColor resolves to ColorSpec.Transparent.
 */
package app.ui

object ButtonDefaults2 {
    val ContainerColorToken: ColorSpec = ColorSpec.Black

    val MinWidth: Float = SpacingDefaults2.Dp0

    val MinHeight: Float = DpUnits.of(40.0f)

    val Shape: Shape2 = Shape2.Small

    val ContentColorToken: ColorSpec = ColorSpec.Transparent

    val IconPadding: Float = SpacingDefaults2.Dp1

    val PressedAlpha: Float = 0.12f

    /**
     * Object properties initialize from top to bottom, so an alias must come after the value it
     * copies. If it came earlier, it would read a value not yet set.
     */
    val ActiveColor: ColorSpec = ContentColorToken

    val DisabledAlpha: Float = 0.38f

    val Space: Float = SpacingDefaults2.Dp0

    val IconColor: ColorSpec = ColorSpec.Accent

    val DisableColor: ColorSpec = ColorSpec.Muted

    val LabelSize: Float = SpacingDefaults2.Dp2

    val DisabledContentColor: ColorSpec = DisableColor

    val DisabledContainerColor: ColorSpec = DisabledContentColor

    val TextStyle: TextStyleToken = TextStyleToken.Label

    val IconSize: Float = SpacingDefaults2.Dp0

    /**
     * Resolves through DisabledContainerColor, DisabledContentColor and DisableColor to
     * ColorSpec.Muted.
     */
    val ContainerColor: ColorSpec = DisabledContainerColor

    val PressedColor: ColorSpec = ActiveColor

    val DisabledIconAlpha: Float = 0.38f

    val FocusedColor: ColorSpec = ContainerColor

    val HoveredColor: ColorSpec = FocusedColor

    val DraggedColor: ColorSpec = HoveredColor

    val ShapeValue: Float = DpUnits.of(18.0f)

    val LabelColor: ColorSpec = DraggedColor
}
