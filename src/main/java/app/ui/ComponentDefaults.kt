/*
 * Gathers fixed shape, color, style and size values that components share, so they read one object
 * instead of repeating them. Two heights come from ComponentSizes.
 */
package app.ui

object ComponentDefaults {

    val shape = ShapeKind.Small
    val listItemHeight = 30.0.dp
    val surfaceColor = ColorSpec.Surface

    val minHeight = ComponentSizes.minHeight
    val containerHeight = 64.0.dp
    val defaultCornerShape = ShapeKind.Default

    val contentColor = ColorSpec.Content
    val iconColor = ColorSpec.Icon
    val primaryStyle = StyleKind.Primary
    /**
     * Refers to the same value as iconColor, so changing iconColor also changes this.
     */
    val activeIconColor = iconColor

    val iconSize = 24.0.dp
    val pressedColor = ColorSpec.Pressed
    val maxHeight = ComponentSizes.maxHeight
    val disabledColor = ColorSpec.Disabled
    val padding = 24.0.dp
}
