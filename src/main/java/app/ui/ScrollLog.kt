/*
 * Holds a string, EMPTY, computed once when the object initialises, next to a log function that
 * takes a message and a Throwable.
 */
package app.ui

object ScrollLog {
    @JvmField
    val EMPTY: String

    init {
        // Decodes the stored text with the seed-derived offset and step.
        val seed = LogSeed.value()
        val mask = (1438696659.inv() and 0x3dec9d38) or (1038916920.inv() and 0x55c0c4d3)
        // The AND/OR form computes seed XOR mask; offset below is likewise MaskSeed XOR mixed, and
        // step is MaskSeed XOR salt.
        val mixed = (seed or mask) and (seed.inv() or mask.inv())
        val salt = 0x8e054b7 xor 0x56e33d42 xor 0xa1fcdf4e.toInt()
        val first = MaskSeed.value()
        val offset = ((mixed.inv() and first) or (first.inv() and mixed)).toShort()
        val second = MaskSeed.value()
        val step = ((salt.inv() and second) or (second.inv() and salt)).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each index is moved back by a TABLE entry, picked cyclically by position and XORed
            // with index times step plus offset; the carry loop after it adds 1 to index.
            codes[index] = codec.charAt(
                codec.indexOf(codePoint)
                    - (StringKeys.TABLE[index % StringKeys.TABLE.size] xor (index * step + offset))
            )
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        EMPTY = String(codes, 0, index)
    }

    @JvmStatic
    fun log(msg: String, t: Throwable) {}
}
