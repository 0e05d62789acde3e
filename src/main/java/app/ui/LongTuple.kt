/*
 * Immutable holder of seven Long values with field-by-field equality, flag-driven selector methods
 * and a copy that treats 16 as a request to keep the current value.
 */
package app.ui

class LongTuple(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
    val fifth: Long,
    val sixth: Long,
    val seventh: Long,
) {
    companion object {
        const val ZERO_FLAG: Int = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongTuple) return false
        val tuple = other
        // Fields are checked in the order first, fourth, second, fifth, third, sixth, seventh,
        // returning at the first mismatch; hashCode folds them in the same order.
        if (!equalsCore(first, tuple.first)) return false
        if (!equalsCore(fourth, tuple.fourth)) return false
        if (!equalsCore(second, tuple.second)) return false
        if (!equalsCore(fifth, tuple.fifth)) return false
        if (!equalsCore(third, tuple.third)) return false
        if (!equalsCore(sixth, tuple.sixth)) return false
        return equalsCore(seventh, tuple.seventh)
    }

    override fun hashCode(): Int {
        // The first field's hash is scaled by 31 before the chain starts, and the seventh's hash
        // is added at the end without another step.
        val h1 = hashOf(first) * 31
        val h2 = hashStep(fourth, h1, 31)
        val h3 = hashStep(second, h2, 31)
        val h4 = hashStep(fifth, h3, 31)
        val h5 = hashStep(third, h4, 31)
        val h6 = hashStep(sixth, h5, 31)
        return hashOf(seventh) + h6
    }

    fun third(): Long {
        return third
    }

    fun pickFourthOrSixth(firstFourth: Boolean, mappedField: Boolean): Long {
        // mappedField false gives sixth whatever firstFourth is; otherwise (true, true) gives
        // first and (false, true) gives fourth.
        return if (!mappedField) sixth else if (firstFourth) first else fourth
    }

    fun fifth(): Long {
        return fifth
    }

    fun pickThird(): Long {
        return third
    }

    fun pickFirst(): Long {
        return first
    }

    fun pickFourth(): Long {
        return fourth
    }

    fun pickSeventhOrSecond(firstSecond: Boolean, mapped: Boolean): Long {
        // Same shape: mapped false gives seventh; mapped true gives second when firstSecond is
        // true, else fifth.
        return if (!mapped) seventh else if (firstSecond) second else fifth
    }

    fun pickSixth(): Long {
        return sixth
    }

    fun pickSecond(): Long {
        return second
    }

    fun seventh(): Long {
        return seventh
    }

    fun copy(
        first: Long = this.first,
        second: Long = this.second,
        third: Long = this.third,
        fourth: Long = this.fourth,
        fifth: Long = this.fifth,
        sixth: Long = this.sixth,
        seventh: Long = this.seventh,
    ): LongTuple{
        // 16L marks an unspecified value, which keeps this tuple's own value
        val firstCopy = if (first == 16L) this.first else first
        // Since 16 means keep, no field can be changed to 16 through copy; asking for it returns
        // the old value.
        val secondCopy = if (second == 16L) this.second else second
        val thirdCopy = if (third == 16L) this.third else third
        val fourthCopy = if (fourth == 16L) this.fourth else fourth
        val fifthCopy = if (fifth == 16L) this.fifth else fifth
        val sixthCopy = if (sixth == 16L) this.sixth else sixth
        val seventhCopy = if (seventh == 16L) this.seventh else seventh

        return LongTuple(
            firstCopy,
            secondCopy,
            thirdCopy,
            fourthCopy,
            fifthCopy,
            sixthCopy,
            seventhCopy
        )
    }
}
