/*
 * Thin static wrappers over java.math.BigInteger arithmetic, bitwise and conversion calls, with
 * @JvmStatic so Java callers see plain static methods. Each method keeps no state, delegates to
 * one library call and returns that call's result.
 */
package app.ui

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

object BigIntegerOps : BigDecimalOps() {

    @JvmStatic
    fun subtractOne(value: BigInteger): BigInteger = value.subtract(BigInteger.ONE)

    /**
     * Two's-complement complement, equal to -value - 1, so bitNot(5) is -6.
     */
    @JvmStatic
    fun bitNot(value: BigInteger): BigInteger = value.not()

    /**
     * The sign follows the dividend, so -7 and 3 give -1; a zero divisor throws
     * ArithmeticException.
     */
    @JvmStatic
    fun remainder2(value: BigInteger, other: BigInteger): BigInteger = value.remainder(other)

    /**
     * Arithmetic shift that rounds toward negative infinity, so -5 shifted by 1 gives -3.
     */
    @JvmStatic
    fun shiftRight2(value: BigInteger, bits: Int): BigInteger = value.shiftRight(bits)

    @JvmStatic
    fun negate2(value: BigInteger): BigInteger = value.negate()

    @JvmStatic
    fun fromLong(value: Long): BigInteger = BigInteger.valueOf(value)

    @JvmStatic
    fun and2(value: BigInteger, other: BigInteger): BigInteger = value.and(other)

    @JvmStatic
    fun multiply2(value: BigInteger, other: BigInteger): BigInteger = value.multiply(other)

    /**
     * Truncates toward zero, so -7 divided by 2 gives -3.
     */
    @JvmStatic
    fun divide2(value: BigInteger, other: BigInteger): BigInteger = value.divide(other)

    @JvmStatic
    fun addOne(value: BigInteger): BigInteger = value.add(BigInteger.ONE)

    @JvmStatic
    fun subtract3(value: BigInteger, other: BigInteger): BigInteger = value.subtract(other)

    @JvmStatic
    fun toDecimal(value: BigInteger): BigDecimal = BigDecimal(value)

    @JvmStatic
    fun shiftLeft2(value: BigInteger, bits: Int): BigInteger = value.shiftLeft(bits)

    @JvmStatic
    fun or2(value: BigInteger, other: BigInteger): BigInteger = value.or(other)

    @JvmStatic
    fun add2(value: BigInteger, other: BigInteger): BigInteger = value.add(other)

    @JvmStatic
    fun xor2(value: BigInteger, other: BigInteger): BigInteger = value.xor(other)

    /**
     * The result is value × 10^-scale, so 12345 with scale 2 becomes 123.45; with UNLIMITED
     * precision nothing is rounded.
     */
    @JvmStatic
    fun toBigDecimal(value: BigInteger, scale: Int = 0, context: MathContext = MathContext.UNLIMITED): BigDecimal = BigDecimal(value, scale, context)

    @JvmStatic
    fun valueOf(value: Int): BigInteger = BigInteger.valueOf(value.toLong())
}
