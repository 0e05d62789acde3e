/*
 * Packs two Float values into one Long, the first in the high 32 bits and the second in the low
 * 32, so a pair travels as one primitive. Every accessor and operator unpacks the halves with
 * Float.fromBits, works on them, and repacks the raw bits in the same layout. copy builds a new
 * pair with either half replaced. toString renders the two halves, with a separate text for
 * Unspecified.
 */
package app.ui

import kotlin.math.max
import kotlin.math.min

@JvmInline
value class FloatPair(val packedValue: Long) {

    val first: Float inline get() {
        return Float.fromBits((packedValue ushr 32).toInt())
    }
    val second: Float inline get() {
        return Float.fromBits(packedValue.toInt())
    }

    // Larger of the two absolute values; the sign bits are masked off.
    val maxDimension: Float
        get() = max(
            Float.fromBits(((packedValue shr 32) and 0x7FFFFFFFL).toInt()),
            Float.fromBits((packedValue and 0x7FFFFFFFL).toInt())
        )

    // Smaller of the two absolute values; the sign bits are masked off.
    val minDimension: Float
        get() = min(
            Float.fromBits(((packedValue shr 32) and 0x7FFFFFFFL).toInt()),
            Float.fromBits((packedValue and 0x7FFFFFFFL).toInt())
        )

    inline operator fun times(value: Float): FloatPair {
        val firstVal = Float.fromBits((packedValue shr 32).toInt()) * value
        val secondVal = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) * value
        // The low half is masked after toLong because a negative Int sign-extends. For example,
        // -1f has bits 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000. Without the mask,
        // the or would fill the first value with ones.
        return FloatPair(firstVal.toRawBits().toLong() shl 32 or (secondVal.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    inline operator fun div(value: Float): FloatPair {
        val firstVal = Float.fromBits((packedValue shr 32).toInt()) / value
        val secondVal = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) / value
        return FloatPair(firstVal.toRawBits().toLong() shl 32 or (secondVal.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    // Negative halves are cleared to zero; true when either half is then zero, or for Unspecified.
    inline fun isSpecified(): Boolean {
        // For example, with only the first value negative, its sign bit moves from bit 63 to bit
        // 32, giving 0x100000000. Times -1 that is 0xFFFFFFFF00000000, whose inverse keeps only
        // the low half.
        val signMask = ((packedValue and 0x8000000080000000UL.toLong()) ushr 31) * -1
        val all = signMask.inv() and packedValue
        // The second test is needed because Unspecified has set bits in common between its halves,
        // so the masked test alone would give false for it.
        return (all and 0xFFFFFFFFL and (all ushr 32)) == 0L || packedValue == Unspecified.packedValue
    }

    inline fun copy(
        firstVal: Float = first,
        secondVal: Float = second
    ) = FloatPair(firstVal.toRawBits().toLong() shl 32 or (secondVal.toRawBits().toLong() and 0xFFFFFFFFL))

    inline fun component1() = first

    inline fun component2() = second

    companion object {
        val Zero = FloatPair(0L)

        /**
         * A special [FloatPair] that is interpreted as "unspecified".
         */
        val Unspecified = FloatPair(0x7FC000007FC00000L)
    }

    // Text parts are decoded at runtime from keyed tables.
    override fun toString(): String {
        // Unspecified is detected by comparing the packed bits, since each of its halves is a NaN
        // pattern under IEEE 754 and a NaN Float never equals itself.
        if (packedValue != Unspecified.packedValue) {
            val shift = (KeyTable.value() xor 0xffffbb7e.toInt()).toShort()
            val offset = (KeyTable.value() xor 0xffffb78a.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[count] = codec.encode(codec.decode(codePoint) - (shift + count) + offset)
                count++
            }
            val prefix = String(codePoints, 0, count)
            return StringBuilder(prefix).append(formatFixed(first, 1))
                .append(StringDecoder.decode("", (KeyRing.value() xor 0xffff8799.toInt()).toShort()))
                .append(formatFixed(second, 1)).append(')').toString()
        }
        return TextDecoder.decode("", (KeyMask.value() xor 0xffff8885.toInt()).toShort())
    }
}
