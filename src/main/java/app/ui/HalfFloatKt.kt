package app.ui

internal const val HALF_MAGNITUDE_MASK = 0x7fff
internal const val FLOAT_EXPONENT_SHIFT = 23
internal const val HALF_ONE_BITS = 0x3C00
internal const val FLOAT_EXPONENT_MASK = 0xff
internal const val HALF_EXPONENT_BIAS = 15
internal const val HALF_MAX_EXPONENT_BITS = 0x7e00
internal const val FLOAT_MANTISSA_MASK = 0x7fffff
internal const val HALF_MANTISSA_MASK = 0x3ff
internal const val FLOAT_HALF_BITS = 0x3f000000
internal const val HALF_SIGN_MASK = 0x8000
internal const val FLOAT_EXPONENT_BIAS = 127
internal const val HALF_MANTISSA_SHIFT = 10
internal const val HALF_EXPONENT_ALL_ONES = 0x1f
internal const val HALF_EXPONENT_MASK = 0x7c00
internal const val HALF_MAX_EXPONENT = 0x1f
internal const val HALF_BIAS = (HALF_EXPONENT_ALL_ONES / 2)
internal const val FLOAT_QUIET_BIT = 0x400000
internal val HALF_VALUE: Float = Float.fromBits(FLOAT_HALF_BITS)

/**
 * Maps the bits of this half to an Int that orders the same way as the values.
 */
internal val Short.asUnsignedInt: Int
    get() = if (this.toInt() and HALF_SIGN_MASK != 0) HALF_SIGN_MASK - (this.toInt() and 0xffff) else this.toInt() and 0xffff

internal fun Short.min(that: Short): Short {
    return when {
        HalfFloat.isNaN(this) || HalfFloat.isNaN(that) -> HalfFloat.NaN
        HalfFloat.compare(this, that) <= 0 -> this
        else -> that
    }
}

internal fun Short.max(that: Short): Short {
    return when {
        HalfFloat.isNaN(this) || HalfFloat.isNaN(that) -> HalfFloat.NaN
        HalfFloat.compare(this, that) >= 0 -> this
        else -> that
    }
}

/**
 * Converts half float representation of [x] to float.
 */
internal fun halfToFloat(x: Short): Float {
    val bits = x.toInt()
    val sign = bits and HALF_SIGN_MASK
    var exponent = (bits and 0xffff) ushr HALF_MANTISSA_SHIFT and HALF_EXPONENT_ALL_ONES
    val mantissa = bits and HALF_MANTISSA_MASK
    var outMantissa: Int

    if (exponent == 0) {
        if (mantissa != 0) {
            // subnormal: let the float unit normalize it
            val result = Float.fromBits(mantissa + FLOAT_HALF_BITS) - HALF_VALUE
            return if (sign == 0) result else -result
        }
        outMantissa = 0
    } else {
        outMantissa = mantissa shl 13
        if (exponent == HALF_EXPONENT_ALL_ONES) {
            // Infinite / NaN
            exponent = FLOAT_EXPONENT_MASK
            if (outMantissa != 0) {
                outMantissa = outMantissa or FLOAT_QUIET_BIT
            }
        } else {
            exponent += FLOAT_EXPONENT_BIAS - HALF_EXPONENT_BIAS
        }
    }
    // and handle sign bit
    return Float.fromBits((exponent shl FLOAT_EXPONENT_SHIFT) or (sign shl 16) or outMantissa)
}

/**
 * Converts float representation of [x] into half.
 */
internal fun floatToHalf(x: Float): Short {
    val bits = x.toRawBits()
    val s = bits ushr 31
    val e = bits ushr FLOAT_EXPONENT_SHIFT and FLOAT_EXPONENT_MASK
    val m = bits and FLOAT_MANTISSA_MASK

    var outE = 0
    var outM = 0

    if (e == FLOAT_EXPONENT_MASK) {
        // Infinite / NaN
        outE = HALF_EXPONENT_ALL_ONES
        outM = if (m != 0) 0x200 else 0
    } else {
        val newE = e - FLOAT_EXPONENT_BIAS + HALF_EXPONENT_BIAS
        if (newE >= HALF_EXPONENT_ALL_ONES) { // Overflow
            outE = 49
            outM = 0
        } else if (newE <= 0) { // Underflow
            if (newE >= -10) { // The half fits in a denormalized form
                // RNE rounding for the implicit leading bit
                val mm = m or 0x800000 shr 1 - newE
                outM = if (mm and 0x00001000 != 0) mm + 0x00002000 else mm
                outM = outM shr 13
            } else {
                // HALF underflow - flush to signed zero.
            }
        } else {
            // Regular case (un-denormalized exponent)
            outE = newE
            outM = m shr 13
            // Round the mantissa; a carry moves into the exponent
            if (m and 0x00001000 != 0) {
                return ((((outE shl HALF_MANTISSA_SHIFT) or outM) + 1) or (s shl 15)).toShort()
            }
        }
    }
    return ((s shl 15) or (outE shl HALF_MANTISSA_SHIFT) or outM).toShort()
}
