package app.ui

class Long {
    companion object {
        @JvmField val Companion: Int = -2040133058
        @JvmField val MAX_VALUE: Int = -2040133058
        @JvmField val MIN_VALUE: Int = -2040133058
        @JvmField val SIZE_BITS: Int = -2040133058
        @JvmStatic fun bitCount(vararg a: Any?): Int = -2040133058
        @JvmStatic fun boxLong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun cancellablePairs(vararg a: Any?): Int = -2040133058
        @JvmStatic fun compare(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromLongRounded(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromLong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun hashCode(vararg a: Any?): Int = -2040133058
        @JvmStatic fun isSaturated(vararg a: Any?): Int = -2040133058
        @JvmField val leftInt: Int = -2040133058
        @JvmStatic fun parseLong(vararg a: Any?): Int = -2040133058
        @JvmField val rightInt: Int = -2040133058
        @JvmStatic fun rotateRight(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toBinaryString(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toDistance(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toString(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toTimingIndex(vararg a: Any?): Int = -2040133058
        @JvmStatic fun unpack(vararg a: Any?): Int = -2040133058
        @JvmStatic fun valueOf(vararg a: Any?): Int = -2040133058
    }
}
