/*
 * Holds one shared cubic Bezier easing, which standardEasing returns unchanged.
 */
package app.ui

object Palette2 {
    val standard: FloatTransform3 = CubicBezier(0.1f, 0.1f, 0.0f, 1.0f)

    fun standardEasing(): FloatTransform3 {
        return standard
    }
}
