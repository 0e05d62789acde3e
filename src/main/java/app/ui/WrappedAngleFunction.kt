/*
 * Wraps another FloatSpecProvider and adjusts its output using the scheduler's period and step.
 */
package app.ui

import kotlin.math.absoluteValue

class WrappedAngleFunction(
    val scheduler: Scheduler3,
    val inner: FloatSpecProvider,
) : FloatSpecProvider {
    override fun provide(previousValue: Float, animationValue: Float, finalValue: Float): Float {
        val baseValue = inner.provide(previousValue, animationValue, finalValue)
        // For positive previousValue, this means the sum passes finalValue; otherwise it means the
        // sum is at or below zero.
        val movingForward = if (previousValue > 0f) animationValue + previousValue > finalValue else animationValue + previousValue <= 0f
        return if (baseValue.absoluteValue != 0f && movingForward) {
            // Step from the negated period towards the base value in whole steps
            var value = -scheduler.period().toFloat()
            // For period 10, step 4 and base 3, value goes -10, -6, -2, 2, 6 and 6 is returned.
            while (baseValue > 0f && value < baseValue) value += scheduler.step().toFloat()
            while (baseValue < 0f && value > baseValue) value -= scheduler.step().toFloat()
            value
        } else {
            // A near-zero period returns 0 before any clamping.
            if (scheduler.period().absoluteValue < 1.0e-6) return 0f
            var value = -scheduler.period().toFloat()
            if (scheduler.isClockwise()) value += scheduler.step().toFloat()
            MathUtils2.clamp(value, -finalValue, finalValue)
        }
    }
}
