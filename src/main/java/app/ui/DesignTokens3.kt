/*
 * Holds fixed design values for one component: colors taken from DesignTokens2c, FloatDp sizes,
 * alpha levels and a shape.
 */
package app.ui

object DesignTokens3 {
    val BackgroundColor = DesignTokens2c.backgroundColor

    val ContainerSize = FloatDp(40.0.toFloat())

    val Shape = ShapeTokens.defaultShape

    val MinTouchSize = FloatDp(40.0.toFloat())

    val OutlineColor = DesignTokens2c.outlineColor

    val FocusAlpha = 0.12f

    val OutlineAlias = OutlineColor

    val DisabledAlpha = 0.38f

    val PrimaryColor = DesignTokens2c.defaultColor

    val DisabledColor = DesignTokens2c.disabledColor

    val FocusedColor = PrimaryColor
    /**
     * Every color from FocusedColor down to OnSurfaceColor resolves to
     * DesignTokens2c.defaultColor. Each alias must stay below the value it copies, because object
     * properties initialize in declaration order.
     */
    val HoveredColor = FocusedColor

    val IconSize: FloatDp = FloatDp(24.0.toFloat())

    val PressedColor = HoveredColor

    val BackgroundAlias = BackgroundColor

    val DraggedColor = PressedColor
    val ActiveColor = DraggedColor
    val InactiveColor = ActiveColor
    val OnSurfaceColor = InactiveColor

    val SurfaceColor = DesignTokens2c.surfaceColor
    val SurfaceAlias = SurfaceColor

    val DividerColor = SurfaceAlias
    val DividerAlias = DividerColor

    val SelectedColor = DesignTokens2c.selectedColor
}
