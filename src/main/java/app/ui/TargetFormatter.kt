/*
 * Turns items into text. Only the separator object, matched by identity, gets an unmasked fixed
 * string. Every other item uses toString.
 */
package app.ui

class TargetFormatter(private val separator: HashTableSlots) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = if (item === separator) {
        // key comes from the first SeedGenerator2.next() call and deg from the second, each XORed
        // with its own constant.
        val key = (SeedGenerator2.next() xor 0x3ac1).toShort()
        val deg = (SeedGenerator2.next() xor 0x4f2e).toShort()
        // Unmask the encoded text code point by code point.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // The net shift is deg minus (key + index). For example, key 5, deg 2 and index 3
            // shift the value by -6.
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) + deg)
            index++
        }
        String(codePoints, 0, index)
    } else {
        // A null item yields the text "null" through Kotlin's Any?.toString.
        item.toString()
    }
}
