/*
 * Size interpolator that always reports zero. The current size is a private 0 that nothing here
 * changes, and interpolation, velocity, delta and duration all return zero whatever the elapsed
 * time or the start and end sizes.
 */
package app.ui

class ZeroMotionSource: SizeInterpolator {
    private var value = 0f

    override fun currentSize(): Float {
        return value
    }

    override fun interpolate(elapsedTime: Long, startSize: Float, endSize: Float): Float {
        return 0f
    }

    override fun interpolateVelocity(elapsedTime: Long, startSize: Float, endSize: Float): Float {
        return 0f
    }

    override fun deltaOf(startSize: Float, endSize: Float): Float {
        return 0f
    }

    override fun durationOf(startSize: Float, endSize: Float): Long {
        return 0L
    }
}
