/*
 * Describes a curve from a start value and a rate: its value and rate at a time, its end value,
 * its duration and a threshold.
 */
package app.ui

interface SizeInterpolator {
    fun threshold(): Float

    fun valueAt(time: Long, start: Float, rate: Float): Float

    fun rateAt(time: Long, start: Float, rate: Float): Float

    fun endValue(start: Float, rate: Float): Float

    fun durationFor(start: Float, rate: Float): Long
}
