/*
 * Both bound queries go straight to RangeBounds, and this class holds no state.
 */
package app.ui

class Range4 {
    fun lowerBound(): Int = RangeBounds.lowerBound()
    fun upperBound(): Int = RangeBounds.upperBound()
}
