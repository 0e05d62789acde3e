/*
 * Supplies a string built at each call by mapping every code point from a cursor through a
 * per-character decoder.
 */
package app.ui

object StringSupplier : LambdaBase(0), ValueProducer<String> {
    override fun invoke(): String {
        val byte2 = (PcgRandom.seed() xor 0xffffae16.toInt()).toShort()
        // The array is sized to the char count; only the first offset slots become the string.
        val target = IntArray("".length)
        val cursor = StringCursor("")
        var offset = 0
        // Decode code point by code point with a position-dependent key.
        while (cursor.hasNextCodePoint()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // The subtracted key is byte2 xored with the position, so position 3 uses byte2 xor 3.
            target[offset] = decoder.mapChar(decoder.rawValue(codePoint) - (byte2.toInt() xor offset))
            offset++
        }
        return String(target, 0, offset)
    }
}
