/*
 * The string form is decoded from a fixed code-point sequence. From each code it subtracts twice a
 * seed-derived shift plus the position.
 */
package app.ui

class LabelHolder2 {
    override fun toString(): String {
        val shift = (LabelSeed.value() xor 0x7c54).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[length] = codec.fromCode(codec.toCode(codePoint) - (shift + shift + length))
            length++
        }
        return String(codes, 0, length)
    }
}
