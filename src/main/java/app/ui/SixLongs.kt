/*
 * Holds six Long values, with selectors that each pick one of a fixed pair, value equality and
 * hashing over all six, and a copy method where NO_VALUE means keep the current field. The pairs
 * are left with bottom, top with start and right with end.
 */
package app.ui

internal class SixLongs(
    val left: Long,
    val top: Long,
    val right: Long,
    val bottom: Long,
    val start: Long,
    val end: Long,
) {
    /**
     * true gives left and false gives bottom; the other two selectors follow the same pattern.
     */
    fun selectLeftOrBottom(useLeft: Boolean) = if (useLeft) left else bottom

    fun selectTopOrStart(useTop: Boolean) = if (useTop) top else start

    fun selectRightOrEnd(useRight: Boolean) = if (useRight) right else end

    /**
     * An argument left out or passed as NO_VALUE keeps this instance's field, so copyReplacing(top
     * = 16L) returns the same six values; a field cannot be set to 16 this way, only through the
     * constructor.
     */
    fun copyReplacing(
        left: Long = this.left,
        top: Long = this.top,
        right: Long = this.right,
        bottom: Long = this.bottom,
        start: Long = this.start,
        end: Long = this.end,
    ) = SixLongs(
        left = left.takeIf { it != NO_VALUE } ?: this.left,
        top = top.takeIf { it != NO_VALUE } ?: this.top,
        right = right.takeIf { it != NO_VALUE } ?: this.right,
        bottom = bottom.takeIf { it != NO_VALUE } ?: this.bottom,
        start = start.takeIf { it != NO_VALUE } ?: this.start,
        end = end.takeIf { it != NO_VALUE } ?: this.end,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SixLongs) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Folds the fields from left to end with multiplier 31, over the same six fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    companion object {
        // An argument with this value keeps the current one.
        const val NO_VALUE: Long = 16L
    }
}
