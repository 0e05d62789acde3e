/*
 * Groups fixed layout values: colors, text styles, a shape and dimensions in dp. colorSpec is the
 * same value as primaryColor, and panelWidth equals maxPanelWidth at 328 dp.
 */
package app.ui

internal object LayoutConstants {
    val defaultColor: ColorSpec = ColorSpec.MUTED
    val toolbarHeight: Dp = SizeDefaults.toolbarHeight
    val maxImageSize: Dp = 512.0.dp
    val defaultShape: ShapeKind = ShapeKind.CLAP
    val secondaryColor: ColorSpec = ColorSpec.SECONDARY
    val panelWidth: Dp = 328.0.dp
    val panelHeight: Dp = 120.0.dp
    val maxPanelWidth: Dp = 328.0.dp
    val primaryColor: ColorSpec = ColorSpec.PRIMARY
    val textStyle: TextStyleSpec = TextStyleSpec.BODY
    val colorSpec: ColorSpec = primaryColor
    val titleStyle: TextStyleSpec = TextStyleSpec.TITLE
}
