/*
 * A decay animation spec that forwards every query to a VectorInterpolator built over a
 * FloatAnimationSet. Scale and threshold therefore act only through how that set was made.
 */
package app.ui

internal class ScaledDecaySpec<V : CacheValue>(
    val scale: Float,
    val absVelocityThreshold: Float,
    animations: FloatAnimationSet
) : DecaySpec<V> {
    /**
     * The defaults give scale 1 and threshold 1500. The set comes from FlingFactory.create with
     * the optional vector value, scale and threshold, so the exposed fields match what the set was
     * built with.
     */
    constructor(
        scale: Float = 1f,
        absVelocityThreshold: Float = 1_500f,
        vectorValue: V? = null
    ) : this(scale, absVelocityThreshold, FlingFactory.create(vectorValue, scale, absVelocityThreshold))

    /**
     * Built once per instance from the set, and every override below calls it with its arguments
     * unchanged.
     */
    private val delegate: VectorInterpolator<V> = VectorInterpolator(animations)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V, targetValue: V): V {
        return this.delegate.getValueFromNanos(playTimeNanos, initialValue, initialVelocity, targetValue)
    }

    override fun isInfinite(): Boolean {
        return this.delegate.isInfinite()
    }

    override fun getDurationNanos(initialValue: V, initialVelocity: V, targetValue: V): Long {
        return this.delegate.getDurationNanos(initialValue, initialVelocity, targetValue)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V, targetValue: V): V {
        return this.delegate.getVelocityFromNanos(playTimeNanos, initialValue, initialVelocity, targetValue)
    }

    override fun getTargetValue(initialValue: V, initialVelocity: V, targetValue: V): V {
        return this.delegate.getTargetValue(initialValue, initialVelocity, targetValue)
    }
}
