/*
 * Serializable data pair whose toString joins a decoded prefix, first, a decoded separator, second
 * and a closing parenthesis.
 */
package app.ui

import java.io.Serializable
import kotlin.js.JsImplicitExport

@JsImplicitExport(couldBeConvertedToExplicitExport = true)
data class Pair4<A, B>(val first: A, val second: B) : Serializable {

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode("~", (CipherSeed.value() xor 0x7a57).toShort())).append(first)
        val shift = (ShiftSeed.value() xor -25583).toShort()
        val step = (ShiftSeed.value() xor -8760).toShort()
        // Decodes the middle part code point by code point
        val encoded = "\u0011]"
        // Sized by chars, which are never fewer than the code points read, so count stays in
        // bounds.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point drops by the key-table entry for its position, cycling through the
            // table, XORed with count * step + shift, since infix xor binds looser than
            // arithmetic.
            codePoints[count] = codec.fromValue(
                codec.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.size].toInt() xor count * step + shift)
            )
            count++
        }
        return builder.append(String(codePoints, 0, count)).append(second).append(')').toString()
    }
}
