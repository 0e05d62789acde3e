/*
 * Formats a float to a set number of decimals by scaling, rounding the remainder half up and
 * scaling back; NaN and each infinity get labels built from runtime keys.
 */
package app.ui

import kotlin.math.pow

object FloatFormatter {
    fun format(value: Float, decimals: Int): String = when {
        value.isNaN() -> {
            // Decodes the label code point by code point.
            val key = (NanKey.value() xor 0xfffff434.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[count] = codec.encode((key.toInt() xor count) + codec.decode(codePoint))
                count++
            }
            String(codePoints, 0, count)
        }
        // Negative and positive infinity each use their own decoder and key.
        value.isInfinite() -> if (value < 0f) {
            ShortKeyDecoder.decode("", (NegativeInfinityKey.value() xor 0xffffa5bf.toInt()).toShort())
        } else {
            TwoKeyDecoder.decode(
                "",
                (PositiveInfinityKey.value() xor 0xffffcdde.toInt()).toShort(),
                (PositiveInfinityKey.value() xor 0xfffffde1.toInt()).toShort()
            )
        }
        else -> {
            // A negative decimal count is treated as zero.
            val decimals = maxOf(decimals, 0)
            val scale = 10.0.pow(decimals.toDouble()).toFloat()
            val scaled = value * scale
            val frac = scaled.toInt()
            // Example: 1.26 with 1 decimal scales to 12.6 and truncates to 12; the 0.6 remainder
            // bumps it to 13, so the result is 1.3.
            val final = if (scaled - frac >= 0.5f) frac + 1 else frac
            val rounded = final / scale

            // With zero decimals the value prints as an integer, so 2.7 gives "3" rather than
            // "3.0".
            if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }
    }
}
