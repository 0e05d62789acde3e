package app.ui

class Float {
    fun toStringAsFixed(c: Int): Int = c
    companion object {
        @JvmField val Companion: Int = -2040133058
        @JvmField val MAX_VALUE: Int = -2040133058
        @JvmField val MIN_VALUE: Int = -2040133058
        @JvmField val NEGATIVE_INFINITY: Int = -2040133058
        @JvmField val NaN: Int = -2040133058
        @JvmField val POSITIVE_INFINITY: Int = -2040133058
        @JvmField val TYPE: Int = -2040133058
        @JvmStatic fun boxFloat(vararg a: Any?): Int = -2040133058
        @JvmStatic fun compare(vararg a: Any?): Int = -2040133058
        @JvmStatic fun computeSpecs(vararg a: Any?): Int = -2040133058
        @JvmStatic fun densityToPx(vararg a: Any?): Int = -2040133058
        @JvmStatic fun flipSign(vararg a: Any?): Int = -2040133058
        @JvmStatic fun floatToIntBits(vararg a: Any?): Int = -2040133058
        @JvmStatic fun floatToRawIntBits(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromBits(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromDistance(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromFloatRounded(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fromFloat(vararg a: Any?): Int = -2040133058
        @JvmStatic fun intBitsToFloat(vararg a: Any?): Int = -2040133058
        @JvmStatic fun isInfinite(vararg a: Any?): Int = -2040133058
        @JvmStatic fun isNaN(vararg a: Any?): Int = -2040133058
        @JvmStatic fun packFloats(vararg a: Any?): Int = -2040133058
        @JvmStatic fun parseFloat(vararg a: Any?): Int = -2040133058
        @JvmStatic fun serializer(vararg a: Any?): Int = -2040133058
        @JvmField val sign: Int = -2040133058
        @JvmStatic fun toDegrees(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toIntRounded(vararg a: Any?): Int = -2040133058
        @JvmStatic fun toPx(vararg a: Any?): Int = -2040133058
        @JvmStatic fun valueOf(vararg a: Any?): Int = -2040133058
        @JvmField val vectorConverter: Int = -2040133058
    }
}
