/*
 * Exposes Float limits and special values as compile-time constants, with getters returning the
 * same values; BYTES and SIZE_BITS give a Float's width.
 */
package app.ui

object FloatConstants {
    const val MAX_VALUE: Float = Float.MAX_VALUE
    /**
     * This holds Float.MIN_VALUE, which is the smallest positive Float, not the most negative.
     */
    const val MIN_POSITIVE: Float = Float.MIN_VALUE
    const val NEGATIVE_INFINITY: Float = Float.NEGATIVE_INFINITY
    const val BYTES: Int = 4
    const val POSITIVE_INFINITY: Float = Float.POSITIVE_INFINITY
    const val NaN: Float = Float.NaN
    const val SIZE_BITS: Int = 32

    fun maxValue(): Float = MAX_VALUE

    fun nan(): Float = NaN

    fun positiveInfinity(): Float = POSITIVE_INFINITY

    fun negativeInfinity(): Float = NEGATIVE_INFINITY

    fun minPositive(): Float = MIN_POSITIVE
}
