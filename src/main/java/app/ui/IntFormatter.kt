/*
 * Turns an Int into text: -1 and 0 each come from decoding a fixed encoded literal, and every
 * other value uses its plain decimal toString.
 */
package app.ui

import kotlin.jvm.JvmStatic

open internal class IntFormatter {
    companion object {
        @JvmStatic
        fun format(value: Int): String {
            when (value) {
                -1 -> {
                    // The key and delta come from RandomSource XORed with constants, so the
                    // decoded text depends on that source's sequence.
                    val key: Short = (RandomSource.next() xor 13445).toShort()
                    val delta: Short = (RandomSource.next() xor 1521).toShort()

                    val encoded: String = ""
                    val chars: IntArray = IntArray(encoded.length)
                    var len: Int = 0
                    val cursor: StringCursor = StringCursor(encoded)
                    while (cursor.hasNext()) {
                        val codePoint: Int = cursor.nextCodePoint()
                        val decoder: CharDecoder = CharDecoder.lookup(codePoint)
                        // Each code point is shifted back by the key plus its output position,
                        // then forward by delta, before the decoder turns it back into a code
                        // point.
                        val decoded: Int = decoder.decodeOffset(codePoint) - (key + len) + delta
                        chars[len] = decoder.toCodePoint(decoded)
                        len += 1
                    }

                    return String(chars, 0, len)
                }

                0 ->
                    return StringDecoder3.decode(encoded = "", key = (SeededRandom.next() xor 51670).toShort(), delta = (SeededRandom.next() xor 46955).toShort())

                else ->
                    return value.toString()
            }
        }
    }
}
