/*
 * Pairs a Float scale with a ValueSource9 source. toString builds its text from decoded pieces
 * placed around both values, while equality and hashing come from the data class over those two
 * fields.
 */
package app.ui

data class FloatStyle(val scale: Float, val source: ValueSource9<Float>) {
    override fun toString(): String {
        val prefixKey = (SeededRandom.seedValue().toInt().xor(0xae4b))
        val prefixSeed = (SeededRandom.seedValue().toInt().xor(0xa371))
        // The prefix text comes from ByteLoader, using two keys derived from seedValue, and scale
        // is appended right after it.
        val builderRef = StringBuilder(ByteLoader.decodeString(encoded =  "", key = prefixKey.toShort(), seed = prefixSeed.toShort())).append(scale)
        val key = (SlotStore.slot0().toInt().xor(0x12d8)).toShort()
        val codePoints = IntArray("".length)
        var count = 0
        val cursor =  StringCursor("")
        while (true) {
            if (!cursor.hasNext()) break
            val codePoint = cursor.nextCodePoint()
            val decoder =  CharDecoder.forCodePoint(codePoint = codePoint)
            // Each code point is shifted by the key, its index and the decoder's offset.
            codePoints[count] = decoder.decodeCodePoint(codePoint = key + count + decoder.offsetOf(codePoint))
            count++
        }
        val separator = String(codePoints, 0, count)
        return builderRef.append(separator).append(source).append(')').toString()
    }
}
