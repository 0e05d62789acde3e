/*
 * Models motion that slows exponentially: the stored decay is a negative rate, velocity shrinks by
 * exp(rate times seconds), and position approaches start minus velocity over rate. Rest position
 * and duration are both taken where speed falls to threshold.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max

/**
 * Exponential decay with the given decay factor and velocity threshold.
 */
class ExponentialDecay constructor(decay: Float = 1f, velocityThreshold: Float = 0.1f) :
    SizeInterpolator {

    override val threshold: Float = max(0.0000001f, abs(velocityThreshold))

    /**
     * Initializes a exponential decay animation
     *
     * @param decay the decay factor, within range [0.0001f..-]
     */
    private val decay: Float = -4.2f * max(0.0001f, decay)

    override fun velocityAt(timeNanos: Long, start: Float, velocity: Float): Float {
        // Time is truncated to whole milliseconds before scaling; with decay 1, one second
        // multiplies velocity by exp(-4.2).
        val t = ((timeNanos / 1000000L).toFloat() / 1000f) * decay
        return (velocity * exp(t))
    }

    override fun positionAt(timeNanos: Long, start: Float, velocity: Float): Float {
        val t = timeNanos / 1000000L
        return start - (velocity / decay) + ((velocity / decay) * exp((t.toFloat() * decay) / 1000f))
    }

    override fun closestRestPosition(start: Float, velocity: Float): Float {
        if (abs(velocity) <= threshold) {
            return start
        }
        val interval = ln(abs(threshold / velocity).toDouble())
        return start - (velocity / decay) + ((velocity / decay) * exp(decay * ((interval / decay) * 1000) / 1000f).toFloat())
    }

    override fun durationNanos(start: Float, velocity: Float): Long {
        // Logarithm and rate are both negative, so the result is positive: threshold 0.1 and
        // velocity 0.1 times e^4.2 give 1000 ms.
        val ms = (1000f * ln((threshold / abs(velocity)).toDouble()).toFloat() / decay).toLong()
        return (ms) * 1000000L
    }
}
