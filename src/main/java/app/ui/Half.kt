/*
 * Keeps binary16 values as raw Short bit patterns and works on them with integer masks: 0x8000 for
 * the sign, 0x7c00 for the five exponent bits and 0x3ff for the ten significand bits. Conversions
 * go through toFloat and fromFloat, and the byte, short, int, long and double conversions all
 * route through toFloat. The rounding helpers share one scheme: values from 1 up to 1024 clear
 * their low fraction bits after a sign-dependent add, smaller magnitudes are a special case, and
 * larger values, infinities and NaN pass through unchanged. compareBits gives the total order that
 * compareTo uses.
 */
package app.ui

import kotlin.jvm.JvmInline

/**
 * IEEE 754 half-precision (binary16) value, held as its raw 16-bit pattern.
 */
@JvmInline
value class Half(val bits: Short) : Comparable<Half> {

    /**
     * NaN sorts above every other value, and negative zero equals positive zero because
     * compareBits maps both zeros to 0.
     */
    override fun compareTo(other: Half): Int = compareBits(bits, other.bits)
    override fun toString(): String = toDisplayString(bits)

    companion object {
        const val SIZE_BITS: Int = 16
        // -14 is 1 - EXPONENT_BIAS, the unbiased exponent shared by MIN_NORMAL and the subnormals.
        const val EXPONENT_BIAS_SHIFT: Int = -14
        const val EXPONENT_BIAS: Int = 15

        // Exponent field 5 with a zero significand gives 2^(5-15) = 2^-10, the spacing between 1.0
        // and the next larger half.
        @JvmField val SMALL_VALUE: Short = fromBits(0x1400.toShort())
        @JvmField val NEGATIVE_LARGEST: Short = fromBits(0xFBFF.toShort())
        // Exponent field 30 with all ten significand bits set is the largest finite half, 65504;
        // NEGATIVE_LARGEST is the same pattern with the sign bit set.
        @JvmField val LARGEST_VALUE: Short = fromBits(0x7BFF.toShort())
        @JvmField val MIN_NORMAL: Short = fromBits(0x0400.toShort())
        // The smallest positive subnormal, 2^-24.
        @JvmField val MIN_VALUE: Short = fromBits(0x0001.toShort())
        // Exponent all ones with the top significand bit set; this is the same quiet pattern that
        // fromFloat produces for a positive NaN.
        @JvmField val NaN: Short = fromBits(0x7E00.toShort())
        @JvmField val NEGATIVE_INFINITY: Short = fromBits(0xFC00.toShort())
        @JvmField val NEGATIVE_ZERO: Short = fromBits(0x8000.toShort())
        @JvmField val POSITIVE_INFINITY: Short = fromBits(0x7C00.toShort())
        @JvmField val POSITIVE_ZERO: Short = fromBits(0x0000.toShort())

        // Identity on the bits, so callers get a plain Short and nothing is wrapped.
        inline fun fromBits(bits: Short): Short = bits
        // Rebuilds a float bit pattern: the exponent is rebiased from 15 to 127 and the
        // significand moves up 13 places into the float's 23-bit field.
        inline fun toFloat(hb: Short): Float {
            val bits = hb.toInt()
            val s = bits ushr 15
            val e = (bits ushr 10) and 0x1f
            val m = bits and 0x3ff
            val outE: Int
            val outM: Int

            if (e == 0) {
                if (m == 0) {
                    // Signed zero
                    outE = 0
                    outM = 0
                } else {
                    // Subnormal: place the significand under a fixed exponent, then remove that offset
                    val value = Float.fromBits(m + 0x3f000000)
                    val normalizedValue = value - FloatBits.denormalOffset()
                    return if (s == 0) normalizedValue else -normalizedValue
                }
            } else if (e == 31) {
                outE = 0xff
                outM = if (m == 0) {
                    0
                } else {
                    // NaN: keep it quiet
                    (m shl 13) or 0x400000
                }
            } else {
                // Example: 0x3c00 has e = 15, so outE = 127 and outM = 0, which gives 1.0f.
                outE = e + (127 - 15)
                outM = m shl 13
            }

            return Float.fromBits((s shl 31) or (outE shl 23) or outM)

        }
        // An exponent of all ones plus a non-zero significand is NaN; masking with 0x7fff drops
        // the sign, so 0x7e00 and 0xfe00 both count as NaN.
        fun isNaN(hb: Short): Boolean = (hb.toInt() and 0x7fff) > 0x7c00

        // Rounds toward positive infinity: positive values with a fraction go up, and negative
        // values lose their fraction and so move toward zero.
        fun roundHalf(hb: Short): Short {
            val bits = hb.toInt() and 0xffff
            val rounded: Int
            val exponent = hb.toInt() and 0x7fff

            // 0x3c00 is 1.0 and 0x6400 is 1024.0; from 1024 up every significand bit is integral,
            // and infinities and NaN also fall into the pass-through branch.
            if (exponent >= 0x3c00) {
                if (exponent >= 0x6400) {
                    // No fractional bits left
                    rounded = bits
                } else {
                    // With exponent field e, the low 25 - e bits are fractional; for e = 15 the
                    // mask is 0x3ff, and for e = 24 it is just 1.
                    val mask = (1 shl (25 - (exponent ushr 10))) - 1
                    // Positive values are pushed up before the fraction is cleared
                    rounded = (bits + (((bits ushr 15) - 1) and mask)) and mask.inv()
                }
            } else {
                // |x| < 1: positive non-zero values become 1, the rest keep only the sign
                rounded = (-((bits ushr 15).inv() and (if (exponent == 0) 0 else 1)) and 0x3c00) or
                    (hb.toInt() and 0x8000)
            }

            return fromBits(rounded.toShort())

        }

        // Rounds toward negative infinity: negative values with a fraction step down, and positive
        // values lose their fraction.
        fun truncate(hb: Short): Short {
            val bits = hb.toInt() and 0xffff
            val exponent = hb.toInt() and 0x7fff
            val truncatedBits: Int

            if (exponent < 0x3c00) {
                // For magnitudes below 1, +0 and any positive value give +0, -0 stays -0, and any
                // other negative gives -1.0 (0xbc00).
                truncatedBits = (bits and 0x8000) or (if (bits <= 0x8000) 0 else 0xffff and 0x3c00)
            } else if (exponent < 0x6400) {
                val diff = 25 - (exponent ushr 10)
                val mask = (1 shl diff) - 1
                // -(bits ushr 15) is all ones only for negatives, so only they get the mask added
                // before clearing: -1.5 = 0xbe00 + 0x3ff = 0xc1ff clears to 0xc000 = -2.0, while
                // 1.5 clears to 1.0.
                truncatedBits = (bits + (-(bits ushr 15) and mask)) and mask.inv()
            } else {
                truncatedBits = bits
            }

            return fromBits(truncatedBits.toShort())
        }

        // Rounds toward zero, because the fraction bits are cleared whatever the sign.
        fun floorHalf(hb: Short): Short {
            val bits = hb.toInt() and 0xffff
            val exponent = hb.toInt() and 0x7fff
            val flooredBits: Int

            if (exponent < 0x3c00) {
                // Magnitudes below 1 keep only the sign bit, which gives +0 or -0.
                flooredBits = bits and 0x8000
            } else if (exponent < 0x6400) {
                val diff = 25 - (exponent ushr 10)
                val mask = (1 shl diff) - 1
                // For example, -1.5 = 0xbe00 becomes 0xbc00 = -1.0, and 1.5 becomes 1.0.
                flooredBits = bits and mask.inv()
            } else {
                flooredBits = bits
            }

            return fromBits(flooredBits.toShort())

        }

        // Rounds to the nearest integer, with halves going away from zero.
        fun ceilHalf(hb: Short): Short {
            val bits = hb.toInt() and 0xffff
            val exponent = hb.toInt() and 0x7fff
            val ceiledBits: Int

            if (exponent < 0x3c00) {
                // 0x3800 is 0.5: below it the result is a signed zero, and from 0.5 up to 1 it is
                // +1 or -1 with the input's sign.
                ceiledBits = (bits and 0x8000) or ((if (exponent < 0x3800) 0 else 0xffff and 0x3c00))
            } else if (exponent < 0x6400) {
                val diff = 25 - (exponent ushr 10)
                val mask = (1 shl diff) - 1
                // Adding half of one integral unit before clearing rounds the magnitude: 1.5 =
                // 0x3e00 + 0x200 = 0x4000 = 2.0, and 1.25 = 0x3f00 after the add clears to 0x3c00
                // = 1.0; the sign bit is untouched, so -1.5 gives -2.0.
                ceiledBits = (bits + ((1 shl (diff - 1)))) and mask.inv()
            } else {
                ceiledBits = bits
            }

            return fromBits(ceiledBits.toShort())

        }

        inline fun significandOf(hb: Short): Int = hb.toInt() and 0x3ff

        inline fun isNormal(hb: Short): Boolean {
            val exp = hb.toInt() and 0x7c00
            // An exponent field of 0 means zero or subnormal, and 0x7c00 means infinity or NaN;
            // every other exponent is normal.
            return (exp != 0) and (exp != 0x7c00)
        }

        inline fun isFinite(hb: Short): Boolean = (hb.toInt() and 0x7fff) != 0x7c00

        inline fun isInfinite(hb: Short): Boolean = (hb.toInt() and 0x7fff) == 0x7c00

        inline fun unsignedBits(hb: Short): Int = hb.toInt() and 0xffff

        // Every NaN pattern collapses to the single code 0x7e00, so NaNs with different payloads
        // give the same int; other values give their unsigned 16-bit pattern.
        inline fun toIntOrNaN(hb: Short): Int {
            return when {
                isNaN(hb) -> NaN.toInt()
                else -> hb.toInt() and 0xffff
            }
        }

        // Goes through float, so the fraction is dropped toward zero; Kotlin's Float.toInt turns
        // NaN into 0 and saturates infinities before the narrowing to Byte keeps only the low 8
        // bits.
        inline fun toByte(hb: Short): Byte = toFloat(hb).toInt().toByte()

        inline fun toShortValue(hb: Short): Short = toFloat(hb).toInt().toShort()

        inline fun toInt(hb: Short): Int = toFloat(hb).toInt()

        inline fun toLong(hb: Short): Long = toFloat(hb).toLong()

        inline fun toDouble(hb: Short): Double = toFloat(hb).toDouble()

        // Subtracts the bias 15 from the raw field, so 1.0 gives 0, zeros and subnormals give -15,
        // and infinities and NaN give 16.
        inline fun unbiasedExponent(hb: Short): Int = ((hb.toInt() ushr 10) and 0x1f) - EXPONENT_BIAS

        // Clears only the sign bit, so NaN stays NaN and -0 becomes +0.
        fun abs(hb: Short): Short = fromBits((hb.toInt() and 0x7fff).toShort())

        // Takes the magnitude bits of hb and the sign bit of sign, and works on NaN patterns too.
        inline fun copySign(hb: Short, sign: Short): Short {
            return fromBits(((hb.toInt() and 0x7fff) or (sign.toInt() and 0x8000)).toShort())
        }

        // Rebiases the float exponent from 127 to 15 and keeps the top 10 of the 23 significand
        // bits, rounding half up on the first dropped bit.
        fun fromFloat(f: Float): Short {
            val bits = f.toRawBits()
            val s = bits ushr 31
            val e = (bits ushr 23) and 0xff
            val m = bits and 0x7fffff
            var outE = 0
            var outM = 0

            if (e == 0xff) {
                // Infinite or NaN
                outE = 0x1f
                // A NaN becomes the quiet pattern 0x7e00 or 0xfe00 and loses its payload; infinity
                // keeps a zero significand.
                outM = if (m == 0) 0 else 0x200
            } else {
                // Example: 1.0f has e = 127, so outE = 15 and m = 0, which gives 0x3c00; float
                // zeros and subnormals give outE = -112 and become signed zero.
                outE = e - (127 - 15)
                // Floats of 65536 and above land here and become infinity.
                if (outE >= 0x1f) {
                    // Overflow
                    outE = 0x1f
                    outM = 0
                } else if (outE <= 0) {
                    // Below -10 the restored implicit bit would shift out as well, so the result
                    // stays a signed zero with outM = 0.
                    if (outE >= -10) {
                        // Subnormal: restore the implicit bit, shift into place and round
                        val shifted = (m or 0x800000) shr (1 - outE)
                        // Adding 0x1000, half of the 13 dropped bits, rounds halves up; a result
                        // of 0x400 spills into the exponent field and yields MIN_NORMAL.
                        outM = (shifted + 0x1000) shr 13
                    }
                    outE = 0
                } else {
                    outM = m shr 13
                    // Rounding can overflow into the exponent
                    if ((bits and 0x1000) != 0) {
                        // Bit 12 is the highest dropped bit; adding 1 to the combined exponent and
                        // significand lets a carry raise the exponent, so 0x3ff rolls over to the
                        // next power of two, and the top finite exponent rolls over to infinity
                        // 0x7c00.
                        return fromBits(((((outE shl 10) or outM) + 1) or (s shl 15)).toShort())
                    }
                }
            }

            return fromBits(((s shl 15) or (outE shl 10) or outM).toShort())

        }

        inline fun fromDouble(d: Double): Short = fromFloat(d.toFloat())

        inline fun getNegativeLargest(): Short = NEGATIVE_LARGEST

        inline fun getLargestValue(): Short = LARGEST_VALUE

        inline fun getNegativeInfinity(): Short = NEGATIVE_INFINITY

        inline fun getNegativeZero(): Short = NEGATIVE_ZERO

        inline fun getPositiveZero(): Short = POSITIVE_ZERO

        inline fun getSmallValue(): Short = SMALL_VALUE

        inline fun getMinNormal(): Short = MIN_NORMAL

        inline fun getMinValue(): Short = MIN_VALUE

        inline fun getNaN(): Short = NaN

        inline fun getPositiveInfinity(): Short = POSITIVE_INFINITY

        inline fun equalsBits(a: Short, b: Short): Boolean = a == b

        // Works as a sign function: finite non-zero values and infinities become 0x3c00 or 0xbc00
        // (+1.0 or -1.0), NaN comes back with its sign cleared, and -0 comes back as +0.
        inline fun coerceFinite(hb: Short): Short {
            val magnitude = hb.toInt() and 0x7fff
            // NaN and zero keep their magnitude bits, everything else becomes +/-1
            val code = if ((magnitude > 0x7c00) or (magnitude == 0)) {
                magnitude
            } else {
                (hb.toInt() and 0x8000) or 0x3c00
            }
            return fromBits(code.toShort())
        }
        fun compareBits(a: Short, b: Short): Int {
            // NaN ranks above every number, positive infinity included, and equal to any other
            // NaN.
            if (isNaN(a)) {
                return if (isNaN(b)) 0 else 1
            }
            if (isNaN(b)) {
                return -1
            }

            // A negative pattern maps to 0x8000 minus the pattern, which turns sign-magnitude into
            // one increasing int line: -1.0 = 0xbc00 gives -0x3c00, below +1.0's 0x3c00, and both
            // zeros give 0.
            val left = if (a.toInt() and 0x8000 != 0) 0x8000 - (a.toInt() and 0xffff) else a.toInt() and 0xffff
            val right = if (b.toInt() and 0x8000 != 0) 0x8000 - (b.toInt() and 0xffff) else b.toInt() and 0xffff

            return left.compareTo(right)

        }

        fun toDisplayString(hb: Short): String {
            return toFloat(hb).toString()
        }

        // Builds a hex text form: an optional '-', then decoded text for infinity or NaN;
        // otherwise a decoded prefix, the ten significand bits in hex passed through
        // Element(pattern).replace, and for normal values 'p' plus the unbiased exponent.
        fun format(hb: Short): String {
            val builder = StringBuilder()
            val bits = hb.toInt() and 0xffff
            val sign = bits ushr 15
            val e = (bits ushr 10) and 0x1f
            val m = hb.toInt() and 0x3ff

            if (e == 0x1f) {
                // Infinite or NaN
                if (m == 0) {
                    if (sign != 0) {
                        builder.append('-')
                    }
                    builder.append(SymbolEngine.decode("", (FormatKey.seed() xor 0x2ea5).toShort()))
                } else {
                    builder.append(TextDecoder.decode("", (NanKey.seed() xor 0x148).toShort()))
                }
            } else {
                if (sign == 1) {
                    builder.append('-')
                }

                // Decode the pattern stripped from the hex digits
                val patternBase = (HexKey.seed() xor 0xffffd66b.toInt()).toShort()
                val patternOffset = (HexKey.seed() xor 0xfffffc7d.toInt()).toShort()
                val patternCodes = IntArray("".length)
                val patternCursor = CharCursor("")
                var patternLength = 0
                while (patternCursor.hasNext()) {
                    val ch = patternCursor.next()
                    val codec = CharCodec.of(ch)
                    patternCodes[patternLength] = codec.charOf(patternBase + patternLength + codec.codeOf(ch) + patternOffset)
                    patternLength++
                }
                val pattern = String(patternCodes, 0, patternLength)

                // Zero gets a single decoded text, and a subnormal puts its significand digits
                // between two decoded texts with no 'p' exponent.
                if (e == 0) {
                    if (m == 0) {
                        val zeroKey = (FormatKey.seed() xor 0x4147).toShort()
                        val zeroCodes = IntArray("".length)
                        val zeroCursor = CharCursor("")
                        var zeroLength = 0
                        while (zeroCursor.hasNext()) {
                            val ch = zeroCursor.next()
                            val codec = CharCodec.of(ch)
                            val code = codec.codeOf(ch)
                            zeroCodes[zeroLength] = codec.charOf(
                                (KeyTable.values[zeroLength % KeyTable.values.size] xor (zeroKey + zeroKey + zeroLength)) + code
                            )
                            zeroLength++
                        }
                        builder.append(String(zeroCodes, 0, zeroLength))
                    } else {
                        builder.append(
                            CryptoUtils.decodeWithKeys(
                                "",
                                (SharedKey.seed() xor 0xffffca22.toInt()).toShort(),
                                (SharedKey.seed() xor 0xffffd52a.toInt()).toShort()
                            )
                        )
                        val digitString = Element(pattern).replace(m.toString(16), "")
                        builder.append(digitString)
                        builder.append(LiteralDecoder.decode("", (FormatKey.seed() xor 0x3531).toShort()))
                    }
                } else {
                    builder.append(
                        CharDecoder.decode(
                            "",
                            (PrefixKey.seed() xor 0xffffe9cb.toInt()).toShort(),
                            (PrefixKey.seed() xor 0xfffff2c0.toInt()).toShort()
                        )
                    )
                    val digitString = Element(pattern).replace(m.toString(16), "")
                    builder.append(digitString)

                    builder.append('p')
                    // e - 15 is the unbiased exponent, so 0x3c00 ends in p0 and 0x4000 ends in p1.
                    builder.append((e - 15).toString())
                }
            }
            return builder.toString()
        }
    }
}
