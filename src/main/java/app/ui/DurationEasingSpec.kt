/*
 * A vectorized animation spec that hands every value and velocity query to a VectorInterpolator
 * over a TweenSpec, with defaults of 300 ms duration and no delay.
 */
package app.ui

internal class DurationEasingSpec<V : CacheValue>(
    override val durationMillis: Int = 300,
    override val delayMillis: Int = 0,
    val easing: FloatTransform3 = ThemeColors.surfaceColorDark,
) : VectorizedSpec<V> {
    /**
     * Built once from the constructor values, so both queries share one interpolator.
     */
    private val spec = VectorInterpolator<V>(TweenSpec(durationMillis, delayMillis, easing))

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        return spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        return spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
}
