/*
 * Turns a source of random bits into uniform ints, longs, booleans, doubles, floats and byte
 * arrays. Subclasses supply only nextBits, and every other method is built from it or from nextInt
 * and nextLong. Bounded methods check their range through RangeChecks, then take a power-of-two
 * fast path, a rejection loop, or a draw-until-in-range loop when the span overflows. nextBytes
 * validates its indices, fills whole ints and then a partial tail, and throws
 * IllegalArgumentException with index details on bad input.
 */
package ek
import app.ui.MessageKey
import app.ui.SuffixKey
import app.ui.ShortKeys
import app.ui.MessageDecoder
import app.ui.CharCursor

public abstract class RandomBits {

    companion object {
        /**
         * Shared instance taken from RandomPlatform once, when the companion is initialised.
         */
        @JvmStatic
        public val defaultRandom: RandomBits = RandomPlatform.instance.defaultRandom()
    }

    /**
     * Must return a value whose random part is the low bitCount bits; every derived method relies
     * on this.
     */
    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int {
        return nextBits(32)
    }

    public open fun nextInt(until: Int): Int {
        return nextInt(0, until)
    }

    /**
     * Returns a value in [from, until). For example, from=5 and until=15 give n=10, which is not a
     * power of two, so the value comes from the rejection loop.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        RangeChecks.checkIntRange(from, until)
        val n = until - from
        // n is at most zero only when until - from overflowed Int. In that case the code draws
        // full ints until one falls in range. n == MIN_VALUE (a span of 2^31) still takes the fast
        // path.
        if (n <= 0 && n != Int.MIN_VALUE) {
            var result: Int
            do {
                result = nextInt()
            } while (from > result || result >= until)
            return result
        }
        val rnd: Int
        // True only for powers of two: for n=8, -8 and 8 equals 8. Such spans need just
        // RangeChecks.bitsNeeded(n) raw bits and no rejection.
        if ((-n and n) == n) {
            rnd = nextBits(RangeChecks.bitsNeeded(n))
        } else {
            var bits: Int
            var value: Int
            // Reject values from the incomplete last block to keep the result uniform
            do {
                bits = nextInt() ushr 1
                value = bits % n
            } while (bits - value + (n - 1) < 0)
            rnd = value
        }
        return from + rnd
    }

    public open fun nextLong(): Long {
        // The second nextInt is sign-extended before the addition, so it can borrow from the high
        // word.
        return (nextInt().toLong() shl 32) + nextInt()
    }

    public open fun nextLong(until: Long): Long {
        return nextLong(0L, until)
    }

    public open fun nextLong(from: Long, until: Long): Long {
        RangeChecks.checkLongRange(from, until)
        val n = until - from
        if (n > 0L) {
            val rnd: Long
            // Here n is a positive power of two, so only one of its 32-bit halves is non-zero.
            if ((-n and n) == n) {
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                // Spans up to 2^31 fit in the low word. The mask keeps the drawn bits unsigned.
                if (nLow != 0) {
                    rnd = nextBits(RangeChecks.bitsNeeded(nLow)).toLong() and 0xFFFFFFFFL
                } else if (nHigh != 1) {
                    val high = nextBits(RangeChecks.bitsNeeded(nHigh)).toLong() shl 32
                    rnd = high + (nextInt().toLong() and 0xFFFFFFFFL)
                } else {
                    // Exactly 2^32: one unsigned int covers the span.
                    rnd = nextInt().toLong() and 0xFFFFFFFFL
                }
            } else {
                var bits: Long
                var value: Long
                // Reject values from the incomplete last block to keep the result uniform
                do {
                    bits = nextLong() ushr 1
                    value = bits % n
                } while (n - 1L + (bits - value) < 0L)
                rnd = value
            }
            return from + rnd
        }
        // Reached only when until - from overflowed Long; full longs are drawn until one lies in
        // [from, until).
        var result: Long
        do {
            result = nextLong()
        } while (from > result || result >= until)
        return result
    }

    public open fun nextBoolean(): Boolean {
        return nextBits(1) != 0
    }

    public open fun nextDouble(): Double {
        return DoubleParts.combine(nextBits(26), nextBits(27))
    }

    public open fun nextDouble(until: Double): Double {
        return nextDouble(0.0, until)
    }

    public open fun nextDouble(from: Double, until: Double): Double {
        RangeChecks.checkDoubleRange(from, until)
        val size = until - from
        val result: Double
        // With from=-MAX_VALUE and until=MAX_VALUE, the size is infinite but both halves are
        // finite. half is MAX_VALUE*factor, and from + 2*half spans the whole range.
        if (size.isInfinite() && Math.abs(from) <= Double.MAX_VALUE && Math.abs(until) <= Double.MAX_VALUE) {
            // Halve the bounds so the span does not overflow
            val factor = nextDouble()
            val half = (until / 2 - from / 2) * factor
            result = from + half + half
        } else {
            result = from + nextDouble() * size
        }
        // Rounding can yield until itself, so it is replaced by the largest double below until to
        // keep the upper bound exclusive.
        return if (result >= until) Math.nextAfter(until, Double.NEGATIVE_INFINITY) else result
    }

    public open fun nextFloat(): Float {
        // Divides 24 random bits by 2^24, giving a result in [0, 1).
        return nextBits(24) / 1.6777216E7f
    }

    @IgnorableReturnValue
    public open fun nextBytes(array: ByteArray, fromIndex: Int = 0, toIndex: Int = array.size): ByteArray {
        var position = fromIndex
        val prefixKey1 = MessageKey.value()
        val prefixKey2 = MessageKey.value()
        // prefix starts both error messages below.
        val prefix = MessageDecoder.decode("", (prefixKey1 xor 0x60e0).toShort(), (prefixKey2 xor 0x571c).toShort())
        // Both indices must lie in 0..array.size, or the range error at the end is thrown.
        if (fromIndex >= 0 && fromIndex <= array.size && toIndex >= 0 && toIndex <= array.size) {
            if (fromIndex <= toIndex) {
                // Four bytes per nextInt(), then the remaining bytes from one nextBits() call
                val steps = (toIndex - fromIndex) / 4
                for (step in 0 until steps) {
                    val value = nextInt()
                    array[position] = value.toByte()
                    array[position + 1] = (value ushr 8).toByte()
                    array[position + 2] = (value ushr 16).toByte()
                    array[position + 3] = (value ushr 24).toByte()
                    position += 4
                }
                // remainder is always 0 to 3, so the tail asks for at most 24 bits.
                val remainder = toIndex - position
                val lastBits = nextBits(remainder * 8)
                for (i in 0 until remainder) {
                    array[position + i] = (lastBits ushr (i * 8)).toByte()
                }
                return array
            }
            // Reached when fromIndex > toIndex; the message holds both indices between decoded
            // text pieces.
            val builder = StringBuilder(prefix).append(fromIndex)
            val middleKey = (BoundsKey.value() xor 0xafd1).toShort()
            val middleCodes = IntArray("".length)
            val middleCursor = CharCursor("")
            var middleLength = 0
            while (middleCursor.hasNext()) {
                val c = middleCursor.next()
                val codec = CharCodec.forChar(c)
                middleCodes[middleLength] = codec.fromCode(codec.toCode(c) - (middleKey + middleLength))
                middleLength++
            }
            builder.append(String(middleCodes, 0, middleLength)).append(toIndex)
            val suffixKey = (SuffixKey.value() xor 0x5bc3).inv().toShort()
            val suffixCodes = IntArray("".length)
            val suffixCursor = CharCursor("")
            var suffixLength = 0
            while (suffixCursor.hasNext()) {
                val c = suffixCursor.next()
                val codec = CharCodec.forChar(c)
                suffixCodes[suffixLength] = codec.fromCode(codec.toCode(c) + (suffixKey.toInt() xor suffixLength))
                suffixLength++
            }
            val message = builder.append(String(suffixCodes, 0, suffixLength)).toString()
            throw IllegalArgumentException(message)
        }
        val rangeKey = (RangeKey.value() xor 0x6a14).toShort()
        val rangeCodes = IntArray("".length)
        val rangeCursor = CharCursor("")
        var rangeLength = 0
        while (rangeCursor.hasNext()) {
            val c = rangeCursor.next()
            val codec = CharCodec.forChar(c)
            val code = codec.toCode(c)
            val tableKey = ShortKeys.table[rangeLength % ShortKeys.table.size]
            rangeCodes[rangeLength] = codec.fromCode(code - (tableKey.toInt() xor (rangeKey + rangeLength)))
            rangeLength++
        }
        val middle = String(rangeCodes, 0, rangeLength)
        val limitKey1 = (LimitKey.value() xor -8333).toShort()
        val limitKey2 = (LimitKey.value() xor 0xb9d0).toShort()
        val limitCodes = IntArray("".length)
        val limitCursor = CharCursor("")
        var limitLength = 0
        while (limitCursor.hasNext()) {
            val c = limitCursor.next()
            val codec = CharCodec.forChar(c)
            val code = codec.toCode(c)
            limitCodes[limitLength] = codec.fromCode(code + (limitKey1 + limitLength) - limitKey2)
            limitLength++
        }
        // Out-of-bounds message with both indices and the array size, ending in '.'.
        val message = BoundsText.withSize(
            BoundsText.range(fromIndex, toIndex, prefix, middle, String(limitCodes, 0, limitLength)),
            array.size,
            '.'
        )
        throw IllegalArgumentException(message)
    }

    @IgnorableReturnValue
    public open fun nextBytes(array: ByteArray): ByteArray {
        return nextBytes(array, 0, array.size)
    }

    public open fun nextBytes(size: Int): ByteArray {
        return nextBytes(ByteArray(size))
    }
}
