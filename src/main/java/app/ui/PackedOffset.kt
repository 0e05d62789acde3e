/*
 * Holds a 2D float offset packed into one Long, with x's raw IEEE bits in the upper 32 bits and
 * y's in the lower 32. Arithmetic unpacks both halves, computes in Float and repacks the result.
 * The companion defines Zero, Infinite and Unspecified as fixed bit patterns. NaN components mark
 * an unspecified offset, which isValid and toString detect with bit masks rather than float
 * comparisons.
 */
package app.ui

import kotlin.math.sqrt

@kotlin.jvm.JvmInline
value class PackedOffset(val packedValue: Long) {
    /**
     * The arithmetic shift by 32 leaves x's bits in the low word, and toInt drops the
     * sign-extended upper bits.
     */
    inline val x: Float get() {
        return Float.fromBits((packedValue shr 32).toInt())
    }

    /**
     * Reads the same bits as x, under a second name.
     */
    inline val dx: Float get() {
        return Float.fromBits((packedValue shr 32).toInt())
    }

    /**
     * Masking keeps only the low word, so y reads correctly whatever x's sign bit is.
     */
    inline val y: Float get() {
        return Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
    }

    inline val dy: Float get() {
        return Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
    }

    /**
     * Clearing each sign bit and then adding 0x007FFFFF to each half sets bit 31 of a half only
     * when its magnitude is above 0x7F800000, the infinity pattern, which means it is a NaN.
     * Infinity itself becomes 0x7FFFFFFF and stays clear. The low half reaches at most 0x807FFFFE,
     * so no carry spills into the high half.
     */
    inline val isValid: Boolean get() =
        // true when neither component is NaN
        ((packedValue and 0x7fffffff7fffffffL) + 0x007FFFFF007FFFFFL and 0x80000000_80000000UL.toLong()) == 0L

    // x goes into the high and y into the low 32 bits.
    fun copy(x: Float = this.x, y: Float = this.y): PackedOffset {
        // y's raw bits are masked after toLong because a negative Float has a negative Int
        // pattern, and its sign extension would otherwise overwrite x's bits.
        return PackedOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF))
    }

    operator fun plus(other: PackedOffset): PackedOffset {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        val otherX = Float.fromBits((other.packedValue shr 32).toInt())
        val otherY = Float.fromBits((other.packedValue and 0xFFFFFFFF).toInt())
        // Each component is added on its own, so a NaN in either operand leaves that component NaN
        // and the sum invalid.
        return PackedOffset(((thisX + otherX).toRawBits().toLong() shl 32) or ((thisY + otherY).toRawBits().toLong() and 0xFFFFFFFF))
    }

    operator fun minus(other: PackedOffset): PackedOffset {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        val otherX = Float.fromBits((other.packedValue shr 32).toInt())
        val otherY = Float.fromBits((other.packedValue and 0xFFFFFFFF).toInt())
        return PackedOffset(((thisX - otherX).toRawBits().toLong() shl 32) or ((thisY - otherY).toRawBits().toLong() and 0xFFFFFFFF))
    }

    operator fun times(operand: Float): PackedOffset {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        return PackedOffset(((thisX * operand).toRawBits().toLong() shl 32) or ((thisY * operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    operator fun div(operand: Float): PackedOffset {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        // Division by 0f follows IEEE rules: nonzero components become infinite and zero
        // components become NaN.
        return PackedOffset(((thisX / operand).toRawBits().toLong() shl 32) or ((thisY / operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    operator fun rem(operand: Float): PackedOffset {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        // Float % keeps the sign of the dividend; for example, (7, -7) % 3f gives (1, -1).
        return PackedOffset(((thisX % operand).toRawBits().toLong() shl 32) or ((thisY % operand).toRawBits().toLong() and 0xFFFFFFFF))
    }

    inline val distance: Float get() {
        val x = Float.fromBits((packedValue shr 32).toInt())
        val y = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        // Euclidean length; (3, 4) gives 5.
        return sqrt(x * x + y * y)
    }

    inline val distanceSquared: Float get() {
        val x = Float.fromBits((packedValue shr 32).toInt())
        val y = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        // Skips the square root, which keeps comparisons cheap; (3, 4) gives 25.
        return x * x + y * y
    }

    /**
     * Only sign bits change, so negating zero yields -0f and negating a NaN leaves it NaN.
     */
    operator fun unaryMinus(): PackedOffset {
        // Flips the sign bit of both components.
        return PackedOffset(packedValue xor 0x80000000_80000000UL.toLong())
    }

    override fun toString(): String {
        val thisX = Float.fromBits((packedValue shr 32).toInt())
        val thisY = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        // Sign bits are masked off, so only the exact Unspecified NaN pattern, with any signs,
        // takes the else branch; any other NaN is printed as a number.
        return if ((packedValue and 0x7fffffff7fffffffL) != 0x7FC00000_7FC00000L) {
            val prefixKey = (PcgRandom.nextInt() xor 0xffffd3aa.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength))
                prefixLength++
            }
            // Each coordinate is formatted to one decimal place, placed after the prefix text and
            // the separator text, and the result ends with ')'.
            val builder = StringBuilder(String(prefixCodes, 0, prefixLength))
                .append(thisX.toStringAsFixed(1))
            val separatorKey = (SeedSource.nextInt() xor 0xffff8e19.toInt()).toShort()
            val separatorCodes = IntArray("".length)
            val separatorReader = CodePointReader("")
            var separatorLength = 0
            while (separatorReader.hasNext()) {
                val codePoint = separatorReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                separatorCodes[separatorLength] = codec.fromValue((separatorKey.toInt() xor separatorLength) + codec.toValue(codePoint))
                separatorLength++
            }
            builder.append(String(separatorCodes, 0, separatorLength))
                .append(thisY.toStringAsFixed(1)).append(')').toString()
        } else {
            StringCipher.decode("", (MaskSource.nextInt() xor 0xffffeba0.toInt()).toShort())
        }
    }

    companion object {
        /**
         * With all bits zero, both components are +0f.
         */
        val Zero = PackedOffset(0x00000000_00000000L)

        /**
         * 0x7f800000 is the IEEE pattern for positive infinity, used in each half.
         */
        val Infinite = PackedOffset(0x7f800000_7f800000L)

        /**
         * 0x7FC00000 is the canonical quiet NaN, so both components are NaN and isValid is false.
         */
        val Unspecified = PackedOffset(0x7FC00000_7FC00000L)
    }
}
