/*
 * Builds its string form anew on every toString call: each code point read, offset by a
 * seed-derived key plus its position, is passed through its CharDecoder.
 */
package app.ui

class EncodedText {

    override fun toString(): String {
        val key: Short = (Seeds.seed() xor 0xffffacfc.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            codePoints[index] = decoder.transformChar(key + index + decoder.keyFor(codePoint))
            index++
        }
        return String(codePoints, 0, index)
    }
}
