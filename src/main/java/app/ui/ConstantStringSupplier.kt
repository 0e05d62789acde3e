/*
 * Builds a string by shifting each character's code by a key derived from CipherSeed together with
 * the character's position.
 */
package app.ui

object ConstantStringSupplier : () -> String {
    override fun invoke(): String {
        // Decode the obfuscated string literal character by character.
        val key = (CipherSeed.value() xor 0x3794).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNextChar()) {
            val ch = cursor.nextChar()
            val codec = CharCodec.forChar(ch)
            // The offset is key plus index, so the same character yields a different code at each
            // position.
            codes[index] = codec.fromCode(key + index + codec.toCode(ch))
            index++
        }
        // Only the first index entries are used, matching the count of characters read.
        return String(codes, 0, index)
    }
}
