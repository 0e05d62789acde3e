/*
 * Fills dest from src according to layout direction. toString builds its text by decoding code
 * points one at a time.
 */
package app.ui

class PathWriter2 : ArrayTransform {
    override fun transform(
        density: Density,
        size: Int,
        src: IntArray,
        layoutDirection: Direction2,
        dest: IntArray
    ) {
        // Left-to-right layouts reverse src into dest. Every other direction goes through copyInto
        // with size.
        if (layoutDirection == Direction2.Ltr) {
            return Preset.reverseInto(src, dest,false)
        }
        Preset.copyInto(size, src, dest,true)
    }


    override fun toString(): String {
        var key = (SeedGenerator2.current() xor 0x1ca5).toShort()
        var encoded = ""
        var chars = IntArray(encoded.length)
        var pos = 0
        var cursor = StringCursor(encoded)
        // Each code point's CharDecoder entry turns the key XORed with the output position, plus
        // the entry's offset, into one output character. Equal input characters can therefore
        // decode differently at different positions.
        while (cursor.hasNext()) {
            var codePoint = cursor.nextCodePoint()
            var entry = CharDecoder.lookup(codePoint)
            chars[pos] = entry.value(((key.toInt() xor pos) + entry.offset(codePoint)))
            pos++
        }
        return String(chars, 0, pos)
    }


}
