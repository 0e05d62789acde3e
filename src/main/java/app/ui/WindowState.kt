/*
 * Holds five edge sizes that default to shared constants. The generated data-class members use all
 * five values. toString renders them in order as labelled fields, decoding each label at call
 * time, appending it before its value, and closing with a parenthesis.
 */
package app.ui

data class WindowState(
    val start: EdgeSizes = SharedConstants.Companion.defaultStart(),
    val top: EdgeSizes = SharedConstants.Companion.defaultTop(),
    val right: EdgeSizes = SharedConstants.Companion.defaultRight(),
    val bottom: EdgeSizes = SharedConstants.Companion.defaultBottom(),
    val end: EdgeSizes = SharedConstants.Companion.defaultEnd()
) {
    override fun toString(): String {
        // The opening label comes from a single-key decoder and is followed by start.
        val builder = StringBuilder(ShortKeyDecoder.decode("", (StringSeed.value() xor 0xffff9984.toInt()).toShort()))
            .append(start)

        // Labels are stored encoded and decoded one code point at a time
        val key = (StringSeed.value() xor 0xffffbef3.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here the shift is added rather than subtracted: twice the key plus the index, so
            // index 1 gains 2 × key + 1.
            codePoints[i] = codec.codePointOf(key + key + i + codec.valueOf(codePoint))
            i++
        }
        val builder1 = builder.append(String(codePoints, 0, i)).append(top)

        val key1 = (StringSeed.value() xor 0xffffcac0.toInt()).toShort()
        val key2 = (StringSeed.value() xor 0xffffa381.toInt()).toShort()
        val codePoints1 = IntArray("".length)
        val cursor1 = CodePointCursor("")
        var j = 0
        while (cursor1.hasMore()) {
            val codePoint = cursor1.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Both keys plus the index are added to each value before it is mapped back to a code
            // point.
            codePoints1[j] = codec.codePointOf(key1 + j + codec.valueOf(codePoint) + key2)
            j++
        }
        val builder2 = builder1.append(String(codePoints1, 0, j)).append(right)
            .append(KeyedDecoder.decode("", (StringSalt.value() xor 0xffff878b.toInt()).toShort()))
            .append(bottom)

        val key3 = (StringSalt.value() xor 0xffffe92e.toInt()).toShort()
        val key4 = (StringSalt.value() xor 0xffff9e71.toInt()).toShort()
        val codePoints2 = IntArray("".length)
        val cursor2 = CodePointCursor("")
        var k = 0
        while (cursor2.hasMore()) {
            val codePoint = cursor2.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints2[k] = codec.codePointOf(
                codec.valueOf(codePoint) - (TableDecoder.table[k % TableDecoder.table.size].toInt() xor k * key4 + key3)
            )
            k++
        }
        return builder2.append(String(codePoints2, 0, k)).append(end).append(')').toString()
    }
}
