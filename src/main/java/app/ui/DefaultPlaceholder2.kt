/*
 * An exception type whose message comes from decode(), which runs at each construction.
 */
package app.ui

class DefaultPlaceholder2 : AbortException(decode())

// Decodes the exception message.
private fun decode(): String {
    val key = (OffsetSource.value() xor 0xf2e).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var count = 0
    while (cursor.hasNext()) {
        val ch = cursor.nextCodePoint()
        val codec = CharCodec.of(ch)
        // Each code point is shifted down by three times the key plus its index.
        codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + key + count))
        count++
    }
    return String(codes, 0, count)
}
