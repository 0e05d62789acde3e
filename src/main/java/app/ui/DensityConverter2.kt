/*
 * Forwards a deprecated, Java-static density conversion directly to DensityUnit.convert.
 */
package app.ui

/**
 * Screen-density conversions.
 */
@Suppress("DEPRECATION")
object DensityConverter2 {

    @Deprecated(
        message = "Use DensityUnit.convert instead"
    )
    @JvmStatic
    fun convert(density: DensityUnit): Float =
        DensityUnit.convert(density)
}
