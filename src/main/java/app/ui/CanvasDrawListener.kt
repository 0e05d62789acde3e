/*
 * Records draw calls into colors instead of painting them. Each call builds a JsonArrayNode of its
 * arguments and stores it under a key string. The key is rebuilt per call by unmasking an encoded
 * string one code point at a time with seed-derived values.
 */
package app.ui

class CanvasDrawListener(private val colors: ColorData) : DrawTransform {
    /**
     * Metadata order is text, unmasked key, x, then y, and the entry is stored under that same
     * key.
     */
    override fun drawText(options: Options2, x: Float, y: Float) {
        val metadata = JsonArrayNode(CharArray(0))
        metadata.add(CharEntry.wrap(options.text().toString()))
        // The first SeedSource.next() call gives value and the second gives length, each XORed
        // with a fixed constant and cut to 16 bits.
        val value = (SeedSource.next() xor 0xffffcfad.toInt()).toShort()
        val length = (SeedSource.next() xor 0xffff9158.toInt()).toShort()
        // Unmask the encoded key code point by code point.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val offset = codec.toValue(codePoint)
            // KeyTable is indexed cyclically, and the XOR operand grows with index. For example,
            // value 3, length 5 and index 2 give 3+3+10=16.
            codePoints[index] = codec.fromValue(
                (KeyTable.values[index % KeyTable.values.size].toInt() xor (value + value + index * length)) + offset
            )
            index++
        }
        val decoded = String(codePoints, 0, index)
        metadata.add(CharEntry.wrap(decoded))
        metadata.add(FloatValue(x))
        metadata.add(FloatValue(y))
        colors.put(decoded, metadata)
    }

    /**
     * Metadata order is the component1 text, the name from Constants, x, then y.
     */
    override fun drawShape(type: KeyedContext, x: Float, y: Float) {
        val kind = Constants.name(type.value())
        val metadata = JsonArrayNode(CharArray(0))
        metadata.add(CharEntry.wrap(type.component1().toString()))
        metadata.add(CharEntry.wrap(kind))
        metadata.add(FloatValue(x))
        metadata.add(FloatValue(y))
        val mask = (SeedStore.next() xor 0x7322).toShort()
        // Unmask the encoded key code point by code point.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point moves down by twice the mask plus its index, so mask 4 at index 1
            // subtracts 9.
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (mask + mask + index))
            index++
        }
        colors.put(String(codePoints, 0, index), metadata)
    }
}
