/*
 * Helpers for ElapsedTime: boundedness checks delegated to FilterOps, plus ordering and adding raw
 * longs.
 */
package app.ui

object ValueComparisons {

    fun isBounded(limit: ElapsedTime): Boolean = FilterOps.isBounded(limit)

    fun isUnbounded(limit: ElapsedTime): Boolean = FilterOps.isUnbounded(limit)

    /**
     * The result's sign follows value minus other, compared against zero.
     */
    fun compare(value: ElapsedTime, other: ElapsedTime): Int = value.minus(other).compareTo(TimeAmount.zero)

    fun plus(value: ElapsedTime, other: Long): ElapsedTime = value.plus(TimeAmount.of(other))
}
