/*
 * Density whose xDpi and fontScale return the stored offset and fraction, with color conversions
 * done through the Scaler; fromColorLong fails its check unless the color's space matches sRGB.
 */
package app.ui

/**
 * [Density] holding two fixed values, with [color] doing the conversions.
 */

internal data class GradientStop(
    val offset: Float,
    val fraction: Float,
    private val color: Scaler
) : Density {

    override val xDpi: Float
        get() = offset
    override val fontScale: Float
        get() = fraction

    override fun toColorLong(value: Float) = Color2.convert(color.scaleToColor(value))

    override fun fromColorLong(color: Long): Float {
        check(ColorHelper.spaceOf(color).isSame(ColorSpaces.sRgb)) { _u1addu863u1ac9.`_᫅`("", (_u1ad7u1ac3.`_᫊`() xor 0xffffa352.toInt()).toShort()) }
        return this.color.scaleFromColor(ColorHelper.componentOf(color)).dp
    }
}
