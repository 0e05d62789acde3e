/*
 * Holds seven Long edge values, compares and hashes them field by field, picks one value from
 * direction and side flags, and builds copies in which 16L leaves a field unchanged.
 */
package app.ui

class EdgeValues(
    val left: Long,
    val top: Long,
    val right: Long,
    val bottom: Long,
    val start: Long,
    val end: Long,
    val extra: Long
) {
    /**
     * All seven fields must match through equalsCore; they are checked in a different order from
     * the constructor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EdgeValues && left.equalsCore(other.left) && bottom.equalsCore(other.bottom) && top.equalsCore(
            other.top
        ) && start.equalsCore(other.start) && right.equalsCore(other.right) && end.equalsCore(
            other.end
        ) && extra.equalsCore(other.extra)
    }

    /**
     * Starts from left's hash times 31, folds bottom, top, start, right and end through hashStep,
     * then adds extra's hash; any field added to equals must be folded in here too.
     */
    override fun hashCode(): Int {
        var result = left.hashCore() * 31
        result = hashStep(bottom, result, 31)
        result = hashStep(top, result, 31)
        result = hashStep(start, result, 31)
        result = hashStep(right, result, 31)
        result = hashStep(end, result, 31)
        return extra.hashCore() + result
    }

    /**
     * On the start side, RTL gives left and LTR gives bottom, so isStart=true, isRtl=false returns
     * bottom; the end side always returns end.
     */
    fun resolve(isRtl: Boolean, isStart: Boolean): Long {
        return if (isStart) {
            if (isRtl) left else bottom
        } else {
            end
        }
    }

    /**
     * Same choice as resolve: top or start on the start side, extra on the end side.
     */
    fun resolveSecondary(isRtl: Boolean, isStart: Boolean): Long {
        return if (isStart) {
            if (isRtl) top else start
        } else {
            extra
        }
    }

    fun resolveRight(): Long {
        return right
    }

    // A value of 16L means "unspecified" and keeps the current value.
    fun copyWith(
        left: Long = this.left,
        top: Long = this.top,
        right: Long = this.right,
        bottom: Long = this.bottom,
        start: Long = this.start,
        end: Long = this.end,
        extra: Long = this.extra
    ): EdgeValues {
        // Because 16L falls back to the current field, no field can be set to 16L through this
        // copy.
        return EdgeValues(
            left = if (left == 16L) this.left else left,
            top  = if (top == 16L) this.top else top,
            right = if (right == 16L) this.right else right,
            bottom = if (bottom == 16L) this.bottom else bottom,
            start = if (start == 16L) this.start else start,
            end = if (end == 16L) this.end else end,
            extra = if (extra == 16L) this.extra else extra
        )
    }
}
