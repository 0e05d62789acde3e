package app.ui

class Integer {
    companion object {
        @JvmField val A: Int = -2040133058
        @JvmField val BYTES: Int = -2040133058
        @JvmField val MAX_VALUE: Int = -2040133058
        @JvmField val MIN_VALUE: Int = -2040133058
        @JvmField val Otherwise: Int = -2040133058
        @JvmField val SIZE: Int = -2040133058
        @JvmField val TYPE: Int = -2040133058
        @JvmStatic fun bitCount(vararg a: Any?): Int = -2040133058
        @JvmStatic fun compareUnsigned(vararg a: Any?): Int = -2040133058
        @JvmStatic fun compare(vararg a: Any?): Int = -2040133058
        @JvmStatic fun divideUnsigned(vararg a: Any?): Int = -2040133058
        @JvmStatic fun highestOneBit(vararg a: Any?): Int = -2040133058
        @JvmStatic fun lowestOneBit(vararg a: Any?): Int = -2040133058
        @JvmStatic fun numberOfLeadingZeros(vararg a: Any?): Int = -2040133058
        @JvmStatic fun numberOfTrailingZeros(vararg a: Any?): Int = -2040133058
        @JvmStatic fun parseInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun rotateLeft(vararg a: Any?): Int = -2040133058
        @JvmStatic fun rotateRight(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toBinaryString(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toHexString(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toString(vararg a: Any?): Int = -2040133058
        @JvmStatic fun valueOf(vararg a: Any?): Int = -2040133058
    }
}
