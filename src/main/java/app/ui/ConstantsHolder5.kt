/*
 * Builds the string `value` once, when the object is first used. Each code point of a literal is
 * shifted through CharDecoder, using keys mixed from the two seed generators. isSpecial reports
 * whether an int matches either of two Level2 dimensions.
 */
package app.ui

object ConstantsHolder5 {
    val value: String

    init {
        // key combines SeedGenerator2's seed with a fixed mask and is reused below to form shift.
        val key = SeedGenerator2.seed() xor ((0x14aa2f16 or 0x9ba3f5c2.toInt()) and (346697494.inv() or (-1683753534).inv()))
        val offset = (SeedGenerator.seed() xor (((873169999.inv() and 0xb6406b) or (11944043.inv() and 0x340b844f)) xor 0xcb424b17.toInt())).toShort()
        val shift = (SeedGenerator.seed() xor key).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val charDecoder = CharDecoder.of(codePoint)
            // The subtracted term (offset and index) + (offset or index) always equals offset +
            // index, so the step grows with position; for offset 3 and index 1 it is 1 + 3 = 4.
            codePoints[index] = charDecoder.decodeChar(
                charDecoder.encodeChar(codePoint) - ((offset.toInt() and index) + (offset.toInt() or index)) + shift
            )
            index++
        }
        // Only the first index entries are kept, because the array is sized by char count and a
        // code point can span two chars.
        value = String(codePoints, 0, index)
    }

    fun isSpecial(i: Int): Boolean {
        val dimensions = Level2.dimensions
        return Level2.isSame(i, dimensions.dimension3) || Level2.isSame(i, dimensions.dimension4)
    }
}
