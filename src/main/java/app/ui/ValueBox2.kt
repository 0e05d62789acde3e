/*
 * Wraps a nullable BoxedValue as a Marker2, comparing boxes by the identity of their contents and
 * rendering them as the value framed by a prefix and a suffix.
 */
package app.ui

data class ValueBox2(val value: BoxedValue?) : Marker2 {

    // Boxes are equal only when they hold the very same instance
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueBox2) return false
        // Two boxes that both hold null are equal, since null === null.
        return value === other.value
    }

    override fun toString(): String {
        val prefixKey = (SeedGenerator.next() xor 0xffff90ce.toInt()).toShort()
        val seed = SeedGenerator.next()
        val prefixMask = ((-22640).inv() and seed or (seed.inv() and 0x586f.inv())).toShort()
        // The prefix is produced by StringDecrypter.decrypt with two keys from SeedGenerator;
        // value is appended through its toString, or as "null" when absent.
        val builder = StringBuilder(StringDecrypter.decrypt("", prefixKey, prefixMask)).append(value)
        val key = PcgRandom.next()
        val shift = ((key or 0xffffc36a.toInt()) and (key.inv() or (-15510).inv())).toShort()
        val source = ""
        val codes = IntArray(source.length)
        val cursor = StringCursor(source)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            val decoded = decoder.decode(codePoint)
            val offset = shift + shift + shift
            codes[index] = decoder.encode(offset + index + decoded)
            index++
        }
        return builder.append(String(codes, 0, index)).toString()
    }
}
