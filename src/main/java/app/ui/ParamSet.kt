/*
 * Holds thirteen Long values as an immutable value type with field-by-field equality and hashing.
 * Callers choose one value with two Boolean flags through the four pick methods, whose outcomes
 * together cover every field exactly once. copy builds a changed instance; because an argument of
 * 16 keeps the current field, copy can never set a field to 16.
 */
package app.ui

class ParamSet(val first: Long, val second: Long, val third: Long, val fourth: Long, val fifth: Long, val sixth: Long, val seventh: Long, val eighth: Long, val ninth: Long, val tenth: Long, val eleventh: Long, val twelfth: Long, val thirteenth: Long) {

    /**
     * Two sets are equal only when all thirteen fields match position by position; the identity
     * check answers at once when an object is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ParamSet) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false
        if (sixth != other.sixth) return false
        if (seventh != other.seventh) return false
        if (eighth != other.eighth) return false
        if (ninth != other.ninth) return false
        if (tenth != other.tenth) return false
        if (eleventh != other.eleventh) return false
        if (twelfth != other.twelfth) return false
        if (thirteenth != other.thirteenth) return false
        return true
    }

    /**
     * Folds the fields from left to right with the multiplier 31, so field order changes the
     * result and Int overflow wraps silently; each Long hashes as the xor of its two 32-bit
     * halves.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        result = 31 * result + sixth.hashCode()
        result = 31 * result + seventh.hashCode()
        result = 31 * result + eighth.hashCode()
        result = 31 * result + ninth.hashCode()
        result = 31 * result + tenth.hashCode()
        result = 31 * result + eleventh.hashCode()
        result = 31 * result + twelfth.hashCode()
        result = 31 * result + thirteenth.hashCode()
        return result
    }

    /**
     * When a is false, b is ignored: (false, any) gives sixth, (true, false) gives second, and
     * (true, true) gives eleventh.
     */
    fun pick1(a: Boolean, b: Boolean): Long {
        if (!a) return sixth
        if (!b) return second
        return eleventh
    }

    /**
     * Only here does b matter in both branches: (false, true) gives tenth, (false, false) fifth,
     * (true, false) first, and (true, true) ninth.
     */
    fun pick2(a: Boolean, b: Boolean): Long {
        if (!a) {
            if (b) return tenth
            return fifth
        }
        if (!b) return first
        return ninth
    }

    /**
     * Works like pick1: a false gives seventh whatever b is.
     */
    fun pick3(a: Boolean, b: Boolean): Long {
        if (!a) return seventh
        if (!b) return third
        return twelfth
    }

    /**
     * Works like pick1, choosing among eighth, fourth and thirteenth.
     */
    fun pick4(a: Boolean, b: Boolean): Long {
        if (!a) return eighth
        if (!b) return fourth
        return thirteenth
    }

    // A value of 16L marks an unspecified value, which keeps the current one.
    fun copy(
        first: Long = this.first,
        second: Long = this.second,
        third: Long = this.third,
        fourth: Long = this.fourth,
        fifth: Long = this.fifth,
        sixth: Long = this.sixth,
        seventh: Long = this.seventh,
        eighth: Long = this.eighth,
        ninth: Long = this.ninth,
        tenth: Long = this.tenth,
        eleventh: Long = this.eleventh,
        twelfth: Long = this.twelfth,
        thirteenth: Long = this.thirteenth,
    ): ParamSet = ParamSet(
        if (first == 16L) this.first else first,
        if (second == 16L) this.second else second,
        if (third == 16L) this.third else third,
        if (fourth == 16L) this.fourth else fourth,
        if (fifth == 16L) this.fifth else fifth,
        if (sixth == 16L) this.sixth else sixth,
        if (seventh == 16L) this.seventh else seventh,
        if (eighth == 16L) this.eighth else eighth,
        if (ninth == 16L) this.ninth else ninth,
        if (tenth == 16L) this.tenth else tenth,
        if (eleventh == 16L) this.eleventh else eleventh,
        if (twelfth == 16L) this.twelfth else twelfth,
        if (thirteenth == 16L) this.thirteenth else thirteenth,
    )
}
