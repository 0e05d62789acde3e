/*
 * Static wrappers around Kotlin's coercion and progression helpers, exposed as static methods for
 * Java callers.
 */
package app.ui

internal object NumberOps {
    /**
     * Negative inputs become 0.0; NaN is returned unchanged because it never compares below zero.
     */
    @JvmStatic
    inline fun coerceDouble(d: Double): Double {
        return d.coerceAtLeast(0.0)
    }

    /**
     * A null bound leaves that side open, e.g. coerceBetween(12, null, 10) returns 10; a minimum
     * above the maximum throws IllegalArgumentException.
     */
    @JvmStatic
    fun coerceBetween(value: Int, minimum: Int?, maximum: Int?): Comparable<Int> {
        return value.coerceIn(minimum, maximum)
    }

    /**
     * An ascending range such as 1..3 becomes the progression 3, 2, 1.
     */
    @JvmStatic
    fun reverse(range: IntRange): IntProgression {
        return range.reversed()
    }

    @JvmStatic
    fun coerceLong(value: Long, range: LongRange): Long {
        return value.coerceIn(range)
    }

    @JvmStatic
    fun coerceFloat(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
        return value.coerceIn(range)
    }

    @JvmStatic
    fun coerceInt(value: Int, range: IntRange): Int {
        return value.coerceIn(range)
    }

    @JvmStatic
    fun <T : Comparable<T>> atLeast(value: T, minimum: T): T {
        return value.coerceAtLeast(minimum)
    }

    /**
     * A non-positive amount throws IllegalArgumentException; stepOf(2, 1..6) yields 1, 3, 5.
     */
    @JvmStatic
    fun stepOf(amount: Int, range: IntRange): IntProgression {
        return range step amount
    }
}
