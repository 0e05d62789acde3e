/*
 * scale returns Dp.roundToInt(value * max) and ignores density and min, so value 0.5 with max 200
 * gives roundToInt(100f).
 */
package app.ui

internal object FloatMath2 {
    @JvmStatic
    fun scale(value: Float, density: Density, min: Int, max: Int): Int {
        return Dp.roundToInt(value * max)
    }

    fun toIndexProvider(current: Float): IndexProvider2 {
        return FloatHolder(current, 1)
    }
}
