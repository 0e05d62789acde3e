/*
 * Turns Int, Long, Float and Double values into BigDecimal and does BigDecimal arithmetic through
 * one dispatcher, handle. handle picks a case from the remainder of an integer id and casts its
 * operands out of an untyped argument array. Each extension function passes a fixed id with its
 * receiver and argument, then casts the result back to BigDecimal.
 */
package app.ui

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

object BigDecimalOps {
    // the operation is picked by the remainder of the id
    @JvmStatic
    fun handle(id: Int, vararg args: Any?): Any? {
        // The divisor mixes a constant with HashCodes.entropy(), so the case an id reaches depends
        // on what that call returns.
        val key = id % (0x866613cd.toInt() xor HashCodes.entropy())
        when (key) {
            // Decrements by exactly one and keeps the larger of the two scales, so 2.50 becomes
            // 1.50.
            2 -> return (args[0] as BigDecimal).subtract(BigDecimal.ONE)
            // Keeps the dividend's scale and rounds half to even, so 10 divided by 4 at scale 0
            // gives 2, since 2.5 rounds to the even neighbour.
            3 -> return (args[0] as BigDecimal).divide(args[1] as BigDecimal, RoundingMode.HALF_EVEN)
            4 -> return (args[0] as BigDecimal).add(BigDecimal.ONE)
            5 -> return (args[0] as BigDecimal).subtract(args[1] as BigDecimal)
            6 -> return (args[0] as BigDecimal).add(args[1] as BigDecimal)
            // The result takes the dividend's sign, so -7 remainder 3 is -1.
            7 -> return (args[0] as BigDecimal).remainder(args[1] as BigDecimal)
            8 -> return (args[0] as BigDecimal).multiply(args[1] as BigDecimal)
            // Going through Double.toString gives 0.1 as exactly 0.1 rather than the long
            // expansion of its binary value, and NaN or infinity throw NumberFormatException.
            9 -> return BigDecimal((args[0] as Double).toString())
            // Rounds to the context, so 2.345 with precision 3 and HALF_UP gives 2.35.
            10 -> return BigDecimal((args[0] as Double).toString(), args[1] as MathContext)
            11 -> return BigDecimal((args[0] as Float).toString())
            12 -> return BigDecimal((args[0] as Float).toString(), args[1] as MathContext)
            13 -> return BigDecimal.valueOf((args[0] as Int).toLong())
            // For example, 12345 with precision 2 and HALF_UP gives 1.2E+4.
            14 -> return BigDecimal(args[0] as Int, args[1] as MathContext)
            15 -> return BigDecimal.valueOf(args[0] as Long)
            16 -> return BigDecimal(args[0] as Long, args[1] as MathContext)
            17 -> return (args[0] as BigDecimal).negate()
        }
        // Keys that match no case give null, and the wrappers' cast to BigDecimal then throws.
        return null
    }

    @JvmStatic
    fun Double.fromDouble(): java.math.BigDecimal = handle(232514, this) as java.math.BigDecimal

    @JvmStatic
    fun Double.fromDoubleRounded(ctx: java.math.MathContext): java.math.BigDecimal =
        handle(478306, this, ctx) as java.math.BigDecimal

    @JvmStatic
    fun Float.fromFloat(): java.math.BigDecimal = handle(39869, this) as java.math.BigDecimal

    @JvmStatic
    fun Float.fromFloatRounded(ctx: java.math.MathContext): java.math.BigDecimal =
        handle(186016, this, ctx) as java.math.BigDecimal

    @JvmStatic
    fun Int.fromInt(): java.math.BigDecimal = handle(657670, this) as java.math.BigDecimal

    @JvmStatic
    fun Int.fromIntRounded(ctx: java.math.MathContext): java.math.BigDecimal =
        handle(425166, this, ctx) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.increment(): java.math.BigDecimal = handle(292296, this) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.divide(other: java.math.BigDecimal): java.math.BigDecimal =
        handle(558015, this, other) as java.math.BigDecimal

    @JvmStatic
    fun Long.fromLong(): java.math.BigDecimal = handle(465025, this) as java.math.BigDecimal

    @JvmStatic
    fun Long.fromLongRounded(ctx: java.math.MathContext): java.math.BigDecimal =
        handle(597886, this, ctx) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.decrement(): java.math.BigDecimal = handle(332152, this) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.subtract2(other: java.math.BigDecimal): java.math.BigDecimal =
        handle(445086, this, other) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.add2(other: java.math.BigDecimal): java.math.BigDecimal =
        handle(265726, this, other) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.remainder2(other: java.math.BigDecimal): java.math.BigDecimal =
        handle(657664, this, other) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.multiply(other: java.math.BigDecimal): java.math.BigDecimal =
        handle(126225, this, other) as java.math.BigDecimal

    @JvmStatic
    fun java.math.BigDecimal.negated(): java.math.BigDecimal = handle(252451, this) as java.math.BigDecimal
}
