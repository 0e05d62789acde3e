/*
 * Adapts a ValueProvider3<Double> to DoubleSource by reading the provider on every access instead
 * of caching it. toString builds a description from a decoded prefix, the provider's own text, a
 * decoded separator and this object's hashCode.
 */
package app.ui

internal class BoxedDouble(
    private val source: ValueProvider3<Double>
) : DoubleSource {

    /**
     * This is read through on each get, so it follows later changes in source.
     */
    override val value: Double
        get() = source.value

    override fun doubleValue(): Double = source.value.toDouble()

    override fun toString(): String {
        // Decodes the obfuscated prefix
        val key = (SeedGenerator2.nextState() xor 0x329f).toShort()
        val key2 = (SeedGenerator2.nextState() xor 0x2c49).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each character is the decoder's offset for the code point, plus the first key, the
            // index and the second key.
            chars[i] = decoder.toChar(key + i + decoder.offset(codePoint) + key2)
            i++
        }
        val prefix = String(chars, 0, i)
        val builder = StringBuilder(prefix).append(source)
        // Decodes the obfuscated separator
        val salt = (SaltSource.next() xor 0xffffaa76.toInt()).toShort()
        val chars2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var j = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            val offset = decoder.offset(codePoint)
            chars2[j] = decoder.toChar((KeyTable.table[j % KeyTable.table.size] xor (salt + salt + j)) + offset)
            j++
        }
        // The result order is prefix, source, separator, then hashCode.
        return builder.append(String(chars2, 0, j)).append(hashCode()).toString()
    }
}
