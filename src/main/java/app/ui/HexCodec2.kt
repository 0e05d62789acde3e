/*
 * Turns hex text into a BufferSpan, two characters per byte, accepting either letter case.
 */
package app.ui

// 十六进制文本解码工具
object HexCodec2 {
    fun fromHex(text: String): BufferSpan =
        if (text.length % 2 == 0) {
            // The high nibble is shifted left 4, so "7f" gives 7*16+15=127, and toByte wraps "ff"
            // (255) to -1; empty text gives an empty buffer.
            BufferSpan(ByteArray(text.length / 2) { index ->
                ((decodeNibble(text[2 * index]) shl 4) + decodeNibble(text[2 * index + 1])).toByte()
            })
        } else {
            throw IllegalArgumentException(buildString {
                append(
                    decodeString(
                        ""
                    )
                )
                append(text)
            })
        }

    /**
     * Digits map to 0-9, and a-f and A-F both map to 10-15; any other character throws.
     */
    fun decodeNibble(ch: Char): Int {
        val code = ch.code
        return when {
            code in 48..57 -> code - 48
            code in 97..102 -> code - 87
            code in 65..70 -> code - 65 + 10
            else -> throw IllegalArgumentException(
                decodeString(
                    ""
                ) + ch
            )
        }
    }
}
