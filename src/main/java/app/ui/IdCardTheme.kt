/*
 * Holds fixed styling constants, mixing literal dp sizes with tokens taken from Elevations,
 * ShapeKind, ColorSpec and TextStyleToken.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IdCardTheme {
    val shapeStyle: ShapeKind = ShapeKind.shapeStyleDefault
    val padding: Dp = 24.dp
    val spacing: Dp = Elevations.resting
    val secondaryStyle: ColorSpec = ColorSpec.surface
    val cornerRadius: Dp = 64.dp
    val titleSize: Dp = Elevations.raised
    val bodyStyle: TextStyleToken = TextStyleToken.body
    val logoSize: Dp = 24.dp
    val accentStyle: ColorSpec = ColorSpec.accent
    /**
     * Declared after accentStyle, so it copies an already initialized value, and both refer to the
     * same ColorSpec.
     */
    val labelStyle: ColorSpec = accentStyle
    val bodyColor: ColorSpec = ColorSpec.labelText
    val tertiaryStyle: ColorSpec = ColorSpec.tertiary
}
