/*
 * Builds a string by shifting each code point within its GlyphTable by an offset made from two
 * DecodeKey-derived shorts and the point's position.
 */
package app.ui

object LabelProvider3 : () -> String {

    // Decodes the stored text one code point at a time.
    override fun invoke(): String {
        val base = (DecodeKey.current() xor 0x5193).toShort()
        val step = (DecodeKey.current() xor 0x4920).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val table = GlyphTable.of(codePoint)
            // The table index moves back by base plus the position, then forward by step.
            codes[i] = table.codeAt(table.indexOf(codePoint) - (base + i) + step)
            i++
        }
        return String(codes, 0, i)
    }
}
