/*
 * Shared spacing sizes and colours, mostly taken from DimensionTokens, with the two 56-unit limits
 * and the 24-unit end offset converted with toDp.
 */
package app.ui

object SpacingDefaults {

    const val zeroValue = 0

    val minWidth = DimensionTokens.baseSize

    val maxHeight = 56.0f.toDp()

    val gap = DimensionTokens.baseSize

    val padding = DimensionTokens.paddingSize

    val offsetEnd = 24.0f.toDp()

    val offsetBottom = DimensionTokens.smallSize

    val offsetTop = DimensionTokens.smallSize

    val insetStart = DimensionTokens.insetSize

    val cornerRadius = DimensionTokens.smallSize

    val cornerSize = DimensionTokens.baseSize

    val maxWidth = 56.0f.toDp()

    val defaultColor = ColorSpec.Primary

    /**
     * The vals of an object initialize in declaration order, so outlineColor, fillColor and
     * accentColor all resolve to ColorSpec.Primary only while each stays below the val it copies.
     */
    val outlineColor = defaultColor

    val fillColor = outlineColor

    val accentColor = fillColor

    val borderColor = ColorSpec.Default

    val density = ShapeKind.Default
}
