/*
 * Gives Measurement2 its own text form: x, durationMs and y, set between decoded separator strings
 * and ending with a closing parenthesis.
 */
package app.ui

import kotlin.time.Duration

data class Measurement2(val x: Float, val durationMs: Duration, val y: Float) {
    override fun toString(): String {
        val prefix = TwoKeyStringDecoder.decode("", (HeaderKeySeed.seed() xor 0xffff9ecf.toInt()).toShort(), (HeaderKeySeed.seed() xor 0xffff8369.toInt()).toShort())
        val shift = (LoopKeySeed.seed() xor 0xffffa7d7.toInt()).toShort()
        // Each code point is re-encoded by its char set using shift plus its position plus the
        // set's own offset, so the same character gives different output at different indices.
        val codePoints = IntArray("".length)
        val charCursor = StringCursor("")
        var charIdx = 0
        while (charCursor.hasNext()) {
            val currentChar = charCursor.nextCodePoint()
            val charSet = CharDecoder.forCodePoint(currentChar)
            codePoints[charIdx] = charSet.encode(shift + charIdx + charSet.shiftOf(currentChar))
            charIdx++
        }
        val builder = StringBuilder(prefix).append(x).append(String(codePoints, 0, charIdx)).append(durationMs.toString()).append(ShortKeyStringDecoder.decode("", (TailKeySeed.seed() xor 0xffff8a41.toInt()).toShort())).append(y).append(')')
        return builder.toString()
    }
}
