/*
 * Shared easing values: three cubic Bézier curves, an interpolator built with 6, a float epsilon
 * and an identity function. Each curve is created once in a private field and returned through a
 * public getter.
 */
package app.ui

object ThemeColors {
    /** Standard easing curve. */
    val standard get() = standardCurve

    private val standardCurve: Easing = CubicBezier(0.4f, 0.0f, 0.2f, 1f)

    /** Decelerating easing curve. */
    val decelerate get() = decelerateCurve

    private val decelerateCurve: Easing = CubicBezier(0.0f, 0.0f, 0.2f, 1f)

    /** Accelerating easing curve. */
    val accelerate get() = accelerateCurve

    private val accelerateCurve: Easing = CubicBezier(0.4f, 0.0f, 1f, 1f)

    val spring get() = springCurve

    private val springCurve: Easing = EasingInterpolator(6)


    const val epsilon = 1.1920929E-7f

    /** Returns [f] unchanged. */
    fun identity(f: Float) = f
}
