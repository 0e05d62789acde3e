/*
 * Converts a float to pixels using the density that density() returns at each call.
 */
package app.ui

object DensityConverter {
    fun convert(value: Float): Float = density().toPixels(value)
}
