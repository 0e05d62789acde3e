/*
 * Models a fling that decays along a spline, with the initial velocity passed as endSize: from it
 * the class derives a total travel distance, a duration, and the position and velocity at a given
 * time. Every method starts from logDeceleration, which hands the velocity and a friction-scaled
 * coefficient to FlingSpline.splineDeceleration. durationFor and deltaFor raise that log value
 * through exp with different ratios, and durationFor scales its result by 1e9. positionAt and
 * velocityAt turn elapsed time into a fraction of the duration and read the spline coefficients
 * there; startSize only offsets the position.
 */
package app.ui

import kotlin.math.exp
import kotlin.math.sign

internal class FlingDecayCalculator(density: Density) : SizeInterpolator {
    override val startPosition: Float get() = 0.0f

    override fun durationFor(startSize: Float, endSize: Float): Long {
        val velocity = logDeceleration(endSize)
        return (exp(velocity / decayRatio()) * 1_000_000_000.0).toLong()
    }

    override fun offset(startSize: Float, endSize: Float): Float {
        return startSize + deltaFor(endSize)
    }

    override fun velocityAt(
        timeMillis: Long,
        startSize: Float,
        endSize: Float
    ): Float {
        val duration = durationFor(startSize = 0.0f, endSize = endSize)
        // A zero duration gives a play fraction of 1.0, which avoids dividing by zero and reads
        // the spline at its end.
        val playTime = if (duration > 0) timeMillis / duration.toFloat() else 1.0f

        val totalDistance = deltaFor(total = endSize)
        val velocityCoefficient = SplinePoint.velocityCoefficient(FlingSpline.flingPosition(playTime))

        return (velocityCoefficient * totalDistance) / duration * 1_000_000_000f
    }

    override fun positionAt(
        timeMillis: Long,
        startSize: Float,
        endSize: Float
    ): Float {
        val duration = durationFor(startSize = 0.0f, endSize = endSize)
        val playTime = if (duration > 0) (timeMillis / duration.toFloat()) else 1.0f

        val totalDistance = deltaFor(total = endSize)
        val distanceCoefficient = SplinePoint.distanceCoefficient(FlingSpline.flingPosition(playTime))

        return distanceCoefficient * totalDistance + startSize
    }

    fun deltaFor(total: Float): Float {
        val logDeceleration: Double = logDeceleration(total)
        val distanceCoefficient = (scrollFriction() * scale)
        val decelMinusOne = decayRatio()
        val decelerationRateDivDecelMinusOne = decay() / decelMinusOne
        val interpolationExponent = decelerationRateDivDecelMinusOne * logDeceleration
        val distanceInterpolation = exp(interpolationExponent)

        val totalDistance = (distanceInterpolation * distanceCoefficient).toFloat()
        // The distance takes the sign of the velocity, so a negative velocity covers the same
        // distance backwards.
        val totalDistanceWithDirection = total.sign * totalDistance
        return totalDistanceWithDirection
    }

    private fun logDeceleration(velocity: Float): Double {
        val splineFlingDistanceCoefficient = (scrollFriction() * scale)
        return FlingSpline.splineDeceleration(velocity, splineFlingDistanceCoefficient)
    }

    @JvmField
    val scale: Float = density.density * 386.0878f * 160.0f * 0.84f

    private inline val Float.sign: Float
        get() = sign(this)

}
