/*
 * Bit-level NaN tests and IEEE equality for Float and Double.
 */
package app.ui

object FloatMath4 {
    // NaN: all exponent bits set and a non-zero mantissa
    fun isFloatNaN(c: Float): Boolean {
        // Clearing the sign bit lets negative NaNs exceed infinity's pattern too.
        return (c.toRawBits() and Int.Companion.MAX_VALUE.toInt()) > 0x7f800000
    }

    /**
     * Primitive == here means NaN never equals itself, while 0.0f equals -0.0f.
     */
    fun equalFloats(
        a: Float,
        b: Float,
    ): Boolean {
        return a == b
    }

    fun equalDoubles(
        a: Double,
        b: Double,
    ): Boolean {
        return a == b
    }

    fun isDoubleNaN(b: Double): Boolean {
        return (b.toRawBits() and Long.Companion.MAX_VALUE) > 0x7ff0000000000000L
    }
}
