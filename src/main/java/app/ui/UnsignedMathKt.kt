package app.ui

/**
 * Returns the value of the given [int] argument, interpreting it as an unsigned number.
 */
public fun toUnsignedLong(i: Int): Long {
    return dispatch(146156, i) as Long
}


/**
 * Returns the value of the given [float] argument, interpreting it as an unsigned number.
 *
 * ### Conversion of special cases:
 * - `NaN` will be converted to zero
 * - `+Infinity` will be converted to [ULong.MAX_VALUE]
 * - `-Infinity` will be converted to zero
 * - any negative `Float` value will be converted to zero
 * - any `Float` value greater than [ULong.MAX_VALUE] will be converted to `ULong.MAX_VALUE`
 * - any other `Float` value between 0.0 and `ULong.MAX_VALUE` will be converted to `ULong`
 *   having the same numerical value
 * - `-0.0` will be converted to zero
 */
public fun floatToUnsignedLong(f: Float): Long {
    return dispatch(504872, f) as Long
}


/**
 * Returns the value of the given [long] argument, interpreting it as an unsigned number.
 */
public fun unsignedLongToFloat(l: Long): Float {
    return dispatch(272381, l) as Float
}


/**
 * Compares the two given unsigned [Long] values and returns zero if they are equal, a negative number
 * if [l1] is less than [l2], or a positive number if [l1] is greater than [l2].
 */
public fun compareUnsignedLongs(l1: Long, l2: Long): Int {
    return dispatch(14, l1, l2) as Int
}


/**
 * Returns a string representation of the given unsigned [Long] value. The returned string representation is
 * unsigned, that is it treats the given value as an unsigned 64-bit integer.
 *
 * A string representation of unsigned value doesn't contain the leading minus even if the [Long] receiver is negative.
 */
public fun unsignedLongToString(l: Long): String {
    return dispatch(119593, l) as String
}


/**
 * Divides the first unsigned [Long] value by the second unsigned number.
 */
public fun divideUnsignedLongs(n: Long, d: Long): Long {
    return dispatch(6658, n, d) as Long
}


/**
 * Calculates the remainder from the division of the [n] unsigned [Long] value by the [d] unsigned number.
 */
public fun remainderUnsignedLongs(n: Long, d: Long): Long {
    return dispatch(6659, n, d) as Long
}


/**
 * Returns the value of the given [int] argument, interpreting it as an unsigned number.
 */
public fun unsignedIntToLong(i: Int): Long {
    return dispatch(345449, i) as Long
}


/**
 * Returns the value of the given [Double] argument as an unsigned 32-bit number.
 *
 * ### Conversion of special cases:
 * - `NaN` will be converted to zero
 * - `+Infinity` will be converted to [UInt.MAX_VALUE]
 * - `-Infinity` will be converted to zero
 * - any negative `Double` value will be converted to zero
 * - any `Double` value greater than [UInt.MAX_VALUE] will be converted to `UInt.MAX_VALUE`
 * - any other `Double` value between 0.0 and `UInt.MAX_VALUE` will be converted to `UInt`
 *   having the same numerical value
 * - `-0.0` will be converted to zero
 */
public fun doubleToUnsignedInt(d: Double): Int {
    return dispatch(119575, d) as Int
}


/**
 * Returns a string representation of the given unsigned [Int] value. The returned string representation is
 * unsigned, that is it treats the given value as an unsigned 32-bit integer.
 *
 * A string representation of unsigned value doesn't contain the leading minus even if the [Int] receiver is negative.
 */
public fun unsignedIntToString(i: Int): String {
    return dispatch(352090, i) as String
}


/**
 * Returns the value of the given [float] argument, interpreting it as an unsigned number.
 *
 * ### Conversion of special cases:
 * - `NaN` will be converted to zero
 * - `+Infinity` will be converted to [UInt.MAX_VALUE]
 * - `-Infinity` will be converted to zero
 * - any negative `Float` value will be converted to zero
 * - any `Float` value greater than [UInt.MAX_VALUE] will be converted to `UInt.MAX_VALUE`
 * - any other `Float` value between 0.0 and `UInt.MAX_VALUE` will be converted to `UInt`
 *   having the same numerical value
 * - `-0.0` will be converted to zero
 */
public fun floatToUnsignedInt(f: Float): Int {
    return dispatch(13289, f) as Int
}


/**
 * Returns a string representation of the given unsigned [Int] value in specified [radix].
 * The returned string representation is unsigned, that is it treats the given value as an unsigned 32-bit integer.
 *
 * A string representation of unsigned value doesn't contain the leading minus even if the [Int] receiver is negative.
 *
 * @throws IllegalArgumentException when the specified [radix] value is out of [Character.MIN_RADIX]..[Character.MAX_RADIX] range.
 */
public fun unsignedIntToStringRadix(i: Int, radix: Int): String {
    return dispatch(352091, i, radix) as String
}


/**
 * Divides the first unsigned [Int] value by the second unsigned number.
 */
public fun divideUnsignedInts(n: Int, d: Int): Int {
    return dispatch(93008, n, d) as Int
}


/**
 * Calculates the remainder from the division of the [n] unsigned [Int] value by the [d] unsigned number.
 */
public fun remainderUnsignedInts(n: Int, d: Int): Int {
    return dispatch(458374, n, d) as Int
}


/**
 * Returns the value of the given [Double] argument as an unsigned 64-bit number.
 *
 * ### Conversion of special cases:
 * - `NaN` will be converted to zero
 * - `+Infinity` will be converted to [ULong.MAX_VALUE]
 * - `-Infinity` will be converted to zero
 * - any negative `Double` value will be converted to zero
 * - any `Double` value greater than [ULong.MAX_VALUE] will be converted to `ULong.MAX_VALUE`
 * - any other `Double` value between 0 and `ULong.MAX_VALUE` will be converted to `ULong`
 *   having the same numerical value
 * - `-0.0` will be converted to zero
 */
public fun doubleToUnsignedLong(d: Double): Long {
    return dispatch(391939, d) as Long
}


/**
 * Returns the value of the given [int] argument, interpreting it as an unsigned number.
 */
public fun unsignedIntToFloat(i: Int): Float {
    return dispatch(192656, i) as Float
}


/**
 * Returns the value of the given [Int] argument, interpreting it as an unsigned number, as a [Double].
 */
public fun unsignedIntToDouble(i: Int): Double {
    return dispatch(6651, i) as Double
}


/**
 * Returns the value of the given [Long] argument, interpreting it as an unsigned number, as a [Double].
 */
public fun unsignedLongToDouble(l: Long): Double {
    return dispatch(318881, l) as Double
}


/**
 * Compares the two given unsigned [Int] values and returns zero if they are equal, a negative number
 * if [i1] is less than [i2], or a positive number if [i1] is greater than [i2].
 */
public fun compareUnsignedInts(i1: Int, i2: Int): Int {
    return dispatch(518159, i1, i2) as Int
}


/**
 * Returns a string representation of the given unsigned [ULong] value in specified [radix].
 * The returned string representation is unsigned, that is it treats the given value as an unsigned 64-bit integer.
 *
 * A string representation of unsigned value doesn't contain the leading minus even if the [ULong] receiver is negative.
 *
 * @throws IllegalArgumentException when the specified [radix] value is out of [Character.MIN_RADIX]..[Character.MAX_RADIX] range.
 */
public fun unsignedLongToStringRadix(l: Long, radix: Int): String {
    return dispatch(504888, l, radix) as String
}


// Every function above calls in here with its own code; the remainder of the code selects the operation.
public fun dispatch(code: Int, vararg args: Any): Any? {
    return when (code % (0x866613cd.toInt() xor KeySource.value())) {
        1 -> {
            val value = args[0] as Double
            if (value.isNaN() || value <= 0.0) 0
            else if (value >= 4.294967295E9) -1
            else if (value <= 2.147483647E9) value.toInt()
            else (value - Int.MAX_VALUE).toInt() + Int.MAX_VALUE
        }

        2 -> {
            val value = args[0] as Double
            if (value.isNaN() || value <= 0.0) 0L
            else if (value >= 1.8446744073709552E19) -1L
            else if (value < 9.223372036854776E18) value.toLong()
            else (value - 9.223372036854776E18).toLong() + Long.MIN_VALUE
        }

        3 -> doubleToUnsignedInt((args[0] as Float).toDouble())

        4 -> doubleToUnsignedLong((args[0] as Float).toDouble())

        5 -> ((args[0] as Int) xor Int.MIN_VALUE).compareTo((args[1] as Int) xor Int.MIN_VALUE)

        6 -> (((args[0] as Int).toLong() and 0xFFFFFFFFL) / ((args[1] as Int).toLong() and 0xFFFFFFFFL)).toInt()

        7 -> (((args[0] as Int).toLong() and 0xFFFFFFFFL) % ((args[1] as Int).toLong() and 0xFFFFFFFFL)).toInt()

        8 -> {
            val value = args[0] as Int
            (value ushr 31 shl 30).toDouble() * 2 + (value and 0x7fffffff)
        }

        9 -> unsignedIntToDouble(args[0] as Int).toFloat()

        10 -> (args[0] as Int).toLong() and 0xFFFFFFFFL

        11 -> ((args[0] as Int).toLong() and 0xFFFFFFFFL).toString()

        12 -> unsignedLongToStringRadix((args[0] as Int).toLong() and 0xFFFFFFFFL, args[1] as Int)

        13 -> (args[0] as Int).toLong() and 0xFFFFFFFFL

        14 -> ((args[0] as Long) xor Long.MIN_VALUE).compareTo((args[1] as Long) xor Long.MIN_VALUE)

        15 -> {
            val dividend = args[0] as Long
            val divisor = args[1] as Long
            if (divisor < 0L) {
                if (java.lang.Long.compareUnsigned(dividend, divisor) < 0) 0L else 1L
            } else if (dividend >= 0L) {
                dividend / divisor
            } else {
                val quotient = (dividend ushr 1) / divisor shl 1
                val rem = dividend - quotient * divisor
                quotient + (if (java.lang.Long.compareUnsigned(rem, divisor) < 0) 0L else 1L)
            }
        }

        16 -> {
            val dividend = args[0] as Long
            val divisor = args[1] as Long
            if (divisor < 0L) {
                if (java.lang.Long.compareUnsigned(dividend, divisor) >= 0) dividend - divisor else dividend
            } else if (dividend >= 0L) {
                dividend % divisor
            } else {
                val rem = dividend - ((dividend ushr 1) / divisor shl 1) * divisor
                rem - (if (java.lang.Long.compareUnsigned(rem, divisor) < 0) 0L else divisor)
            }
        }

        17 -> {
            val value = args[0] as Long
            (value ushr 11).toDouble() * 2048 + (value and 2047L)
        }

        18 -> unsignedLongToDouble(args[0] as Long).toFloat()

        19 -> unsignedLongToStringRadix(args[0] as Long, 10)

        20 -> {
            val value = args[0] as Long
            val radix = args[1] as Int
            if (value >= 0L) {
                value.toString(radix)
            } else {
                val divisor = radix.toLong()
                var quotient = (value ushr 1) / divisor shl 1
                var rem = value - quotient * divisor
                if (rem >= divisor) {
                    rem -= divisor
                    quotient += 1L
                }
                quotient.toString(radix) + rem.toString(radix)
            }
        }

        else -> null
    }
}
