/*
 * Implements floor division and floor modulo for each pairing of Byte, Short, Int and Long
 * operands, and floor modulo for each Float and Double pairing. Each method first takes the JVM's
 * truncating / or % result and then corrects it. Division subtracts one when the operands' signs
 * differ and the division is inexact. Remainder adds the divisor when a nonzero result's sign
 * differs from the divisor's. Integer remainders are returned in the divisor's type, which always
 * holds them because a floor remainder's magnitude is below the divisor's; the methods share no
 * state, and a zero integer divisor throws ArithmeticException from the underlying operator.
 */
package app.ui

/**
 * Floor division and floor modulo for mixed primitive operand types: quotients round toward
 * negative infinity and nonzero remainders take the sign of the divisor.
 */
open class ArithOps : BigIntegerOps() {
    companion object {
        @JvmStatic
        fun divideByteShort(left: Byte, right: Short): Int {
            val result = left / right
            // Byte and Short operands are promoted to Int. Example: -7 / 2 truncates to -3; the
            // signs differ and 2 * -3 = -6 is not -7, so the result drops to -4. An exact quotient
            // such as -6 / 2 = -3 is kept, since truncation and floor agree there.
            return if ((left.toInt() xor right.toInt()) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun remainderLongByte(left: Long, right: Byte): Byte {
            val divisor = right.toLong()
            val result = left % divisor
            // Negative exactly when the truncated remainder and the divisor have opposite signs.
            val rightSign = result xor divisor
            // Has its sign bit set for any nonzero remainder and is zero for a zero remainder, so
            // a zero result never gets the divisor added.
            val rdf = -result or result
            // The arithmetic shift spreads the combined sign bit into a mask that is all ones when
            // a correction is needed and zero otherwise, with no branch.
            val sign = (rightSign and rdf) shr 63
            // Example: -7 % 3 truncates to -1, the mask is all ones, and -1 + 3 = 2. The sum lies
            // between zero and the divisor, so narrowing to Byte loses nothing.
            return (result + (divisor and sign)).toByte()
        }

        @JvmStatic
        fun divideByteByte(left: Byte, right: Byte): Int {
            val result = left / right
            return if ((left.toInt() xor right.toInt()) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun divideShortByte(left: Short, right: Byte): Int {
            val result = left / right
            return if ((left.toInt() xor right.toInt()) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun remainderFloatDouble(left: Float, right: Double): Double {
            val result = left % right
            // The Float operand is widened to Double by %. Example: -1.5f % 1.0 is -0.5, whose
            // sign differs from the divisor's, so the result becomes 0.5. A zero result, including
            // -0.0, is returned unchanged because -0.0 compares equal to 0.0.
            return if (result != 0.0 && Math.signum(result) != Math.signum(right)) result + right else result
        }

        @JvmStatic
        fun divideLongShort(left: Long, right: Short): Long {
            val result = left / right
            // Same floor correction as the Int versions, done in Long; right is widened before the
            // xor so that its sign reaches bit 63.
            return if ((left xor right.toLong()) < 0L && right * result != left) result - 1L else result
        }

        @JvmStatic
        fun remainderShortShort(left: Short, right: Short): Short {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            // The Short operands are promoted to Int, so the mask is taken from bit 31.
            val sign = (rightSign and rdf) shr 31
            // Example: 5 % -3 truncates to 2; the opposite signs give an all-ones mask, and 2 + -3
            // = -1, which fits in Short.
            return (result + (right.toInt() and sign)).toShort()
        }

        @JvmStatic
        fun remainderIntShort(left: Int, right: Short): Short {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            val mask = (rightSign and rdf) shr 31
            return (result + (right.toInt() and mask)).toShort()
        }

        @JvmStatic
        fun remainderByteInt(left: Byte, right: Int): Int {
            val result = left % right
            val operationSign = result xor right
            val quotientSign = -result or result
            val sign = (operationSign and quotientSign) shr 31
            return result + (right and sign)
        }

        @JvmStatic
        fun remainderLongShort(left: Long, right: Short): Short {
            val divisor = right.toLong()
            val result = left % divisor
            val rightSign = result xor divisor
            val rdf = -result or result
            val sign = (rightSign and rdf) shr 63
            return (result + (divisor and sign)).toShort()
        }

        @JvmStatic
        fun divideLongInt(left: Long, right: Int): Long {
            val result = left / right
            return if ((left xor right.toLong()) < 0L && right * result != left) result - 1L else result
        }

        @JvmStatic
        fun divideLongByte(left: Long, right: Byte): Long {
            val result = left / right
            return if ((left xor right.toLong()) < 0L && right * result != left) result - 1L else result
        }

        @JvmStatic
        fun remainderShortLong(left: Short, right: Long): Long {
            // left is widened to Long by %, so the mask below comes from bit 63.
            val result = left % right
            val operationSign = result xor right
            val quotientSign = -result or result
            val sign = (operationSign and quotientSign) shr 63
            return result + (right and sign)
        }

        @JvmStatic
        fun divideByteLong(left: Byte, right: Long): Long {
            val result = left / right
            return if ((left.toLong() xor right) < 0L && right * result != left.toLong()) result - 1L else result
        }

        @JvmStatic
        fun remainderFloatFloat(left: Float, right: Float): Float {
            val result = left % right
            // Same sign correction as the Double versions, kept in Float throughout.
            return if (result != 0.0F && Math.signum(result) != Math.signum(right)) result + right else result
        }

        @JvmStatic
        fun divideShortShort(left: Short, right: Short): Int {
            val result = left / right
            return if ((left.toInt() xor right.toInt()) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun divideIntShort(left: Int, right: Short): Int {
            val result = left / right
            return if ((left xor right.toInt()) < 0 && right * result != left) result - 1 else result
        }

        @JvmStatic
        fun divideIntByte(left: Int, right: Byte): Int {
            val result = left / right
            return if ((left xor right.toInt()) < 0 && right * result != left) result - 1 else result
        }

        @JvmStatic
        fun remainderDoubleFloat(left: Double, right: Float): Double {
            val divisor = right.toDouble()
            val result = left % divisor
            // The divisor is widened once, so the signum check and the correction use the same
            // Double value.
            return if (result != 0.0 && Math.signum(result) != Math.signum(divisor)) result + divisor else result
        }

        @JvmStatic
        fun divideLongLong(left: Long, right: Long): Long {
            val result = left / right
            // Example: 7 / -2 truncates to -3; -2 * -3 = 6 is not 7, so the result becomes -4.
            return if ((left xor right) < 0L && right * result != left) result - 1L else result
        }

        @JvmStatic
        fun remainderLongInt(left: Long, right: Int): Int {
            val rd: Long = right.toLong()
            val result: Long = left % rd
            val rdf: Long = (-result or result)
            val rightSign: Long = (result xor rd)
            // Same mask as in remainderLongByte, with the AND operands swapped; the final toInt is
            // lossless because the result lies between zero and right.
            val mask: Long = (rdf and rightSign) shr 63
            val maskedRight: Long = (rd and mask)
            return (result + maskedRight).toInt()
        }

        @JvmStatic
        fun remainderByteByte(left: Byte, right: Byte): Byte {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            val sign = (rightSign and rdf) shr 31
            return (result + (right.toInt() and sign)).toByte()
        }

        @JvmStatic
        fun remainderShortByte(left: Short, right: Byte): Byte {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            val sign = (rightSign and rdf) shr 31
            return (result + (right.toInt() and sign)).toByte()
        }

        @JvmStatic
        fun divideByteInt(left: Byte, right: Int): Int {
            val result = left / right
            return if ((left.toInt() xor right) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun remainderIntLong(left: Int, right: Long): Long {
            val result: Long = left % right
            val operationSign: Long = right xor result
            val quotientSign: Long = (-result or result)
            // Example: -5 % 4L truncates to -1; the signs differ and the remainder is nonzero, so
            // -1 + 4 = 3.
            val sign: Long = (operationSign and quotientSign) shr 63
            return result + (right and sign)
        }

        @JvmStatic
        fun remainderDoubleDouble(left: Double, right: Double): Double {
            val result = left % right
            // Example: 5.5 % -2.0 is 1.5; the signs differ, so 1.5 + -2.0 = -0.5.
            return if (result != 0.0 && Math.signum(result) != Math.signum(right)) result + right else result
        }

        @JvmStatic
        fun remainderIntByte(left: Int, right: Byte): Byte {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            val sign = (rightSign and rdf) shr 31
            return (result + (right.toInt() and sign)).toByte()
        }

        @JvmStatic
        fun divideIntLong(left: Int, right: Long): Long {
            val result = left / right
            return if ((left.toLong() xor right) < 0L && right * result != left.toLong()) result - 1L else result
        }

        @JvmStatic
        fun remainderShortInt(left: Short, right: Int): Int {
            val result = left.toInt() % right
            val rightSign = result xor right
            val rdf = (-result or result)
            val mask = (rightSign and rdf) shr 31
            return result + (right and mask)
        }

        @JvmStatic
        fun remainderLongLong(left: Long, right: Long): Long {
            val result = left % right
            val operationSign = result xor right
            val quotientSign = -result or result
            val sign = (operationSign and quotientSign) shr 63
            return result + (right and sign)
        }

        @JvmStatic
        fun remainderByteLong(left: Byte, right: Long): Long {
            val result = left % right
            val operationSign = result xor right
            val quotientSign = -result or result
            val sign = (operationSign and quotientSign) shr 63
            return result + (right and sign)
        }

        @JvmStatic
        fun divideIntInt(left: Int, right: Int): Int {
            val result = left / right
            // Example: -8 / 4 is exactly -2, so 4 * -2 = -8 and no correction is made; -9 / 4
            // truncates to -2 and becomes -3.
            return if ((left xor right) < 0 && right * result != left) result - 1 else result
        }

        @JvmStatic
        fun remainderByteShort(left: Byte, right: Short): Short {
            val result = left % right
            val rightSign = result xor right.toInt()
            val rdf = -result or result
            val sign = (rightSign and rdf) shr 31
            return (result + (right.toInt() and sign)).toShort()
        }

        @JvmStatic
        fun divideShortInt(left: Short, right: Int): Int {
            val result = left.toInt() / right
            return if ((left.toInt() xor right) < 0 && right * result != left.toInt()) result - 1 else result
        }

        @JvmStatic
        fun divideShortLong(left: Short, right: Long): Long {
            val result = left / right
            return if ((left.toLong() xor right) < 0L && right * result != left.toLong()) result - 1L else result
        }

        @JvmStatic
        fun remainderIntInt(left: Int, right: Int): Int {
            val result = left % right
            val operationSign = result xor right
            val quotientSign = -result or result
            val sign = (operationSign and quotientSign) shr 31
            // Example: -1 % 5 truncates to -1, the mask is all ones, and the result is 4. For 6 %
            // 5 the remainder 1 shares the divisor's sign, so the mask is zero and 1 is kept.
            return result + (right and sign)
        }
    }
}
