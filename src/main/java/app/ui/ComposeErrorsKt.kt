/*
 * Throws an IllegalStateException whose message places the caller's text between a decoded prefix
 * and a decoded suffix, so this function never returns normally.
 */
package app.ui

import androidx.compose.runtime.ComposeCompilerApi

@ComposeCompilerApi
fun fail(message: String): Nothing {
    val prefix = TwinKeyDecoder.decode(
        "",
        (StringSalt.value() xor 0xffffc006.toInt()).toShort(),
        (StringSalt.value() xor 0xffff9b12.toInt()).toShort()
    )
    val key = (StringShift.value() xor 0x1e67).toShort()
    val offset = (StringShift.value() xor 0x6fac).toShort()
    val codePoints = IntArray("".length)
    val cursor = CodePointCursor("")
    var i = 0
    while (cursor.hasMore()) {
        val codePoint = cursor.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Each code point value is shifted down by key plus its index plus offset, so index 3
        // loses key + 3 + offset.
        codePoints[i] = codec.codePointOf(codec.valueOf(codePoint) - (key + i) - offset)
        i++
    }
    error(StringConcat.join(prefix, message, String(codePoints, 0, i)))
}
