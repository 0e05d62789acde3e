/*
 * A serializable singleton whose toString rebuilds text from code points. Each code point is
 * shifted down by a key-derived amount plus its position in the string.
 */
package app.ui

internal object StringLabel : java.io.Serializable {
    override fun toString(): String {
        val seed = KeyStream.value()
        val shift = (seed xor 0x3fec).inv().toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val glyph = CharShift.of(code)
            codes[count] = glyph.encode(glyph.decode(code) - (shift + count))
            count++
        }
        return String(codes, 0, count)
    }
}
