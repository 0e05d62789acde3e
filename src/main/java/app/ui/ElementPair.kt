/*
 * Pairs a PreviewController2 with an AbstractViewHolder. release only releases the first element
 * and leaves the holder alone.
 */
package app.ui

data class ElementPair (
    val first: PreviewController2,
    val second: AbstractViewHolder
) {

    fun release() {
        first.release()
    }

    override fun toString(): String {
        val builder = StringBuilder(TextDecoder.decode("", (KeyTable.key() xor -4954).toShort())).append(first)
        // The key and step give a shift that changes with each character's index: code minus
        // ((index * step) xor key).
        val separatorKey = (KeyTable.key() xor -895).toShort()
        val separatorStep = (KeyTable.key() xor -32022).toShort()
        builder.append(decodeString("") { code, index -> code - ((index * separatorStep) xor separatorKey.toInt()) })
            .append(second)
        val suffixKey = (SaltTable.key() xor -3106).toShort()
        val suffixShift = (SaltTable.key() xor -5552).toShort()
        // This shift uses key plus the index, subtracts that from each code and then adds
        // suffixShift.
        builder.append(decodeString("") { code, index -> code - (suffixKey + index) + suffixShift })
        return builder.toString()
    }

    // Decodes a protected literal by shifting each character code
    private inline fun decodeString(source: String, shift: (Int, Int) -> Int): String {
        // codes is sized to the source, and index counts the characters actually written, so
        // String(codes, 0, index) uses only the filled slots.
        val codes = IntArray(source.length)
        val cursor = CharCursor(source)
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val mapper = CharMapper.of(c)
            // Each character goes through its CharMapper to a numeric code, is shifted by the
            // lambda using its position, and is mapped back.
            codes[index] = mapper.fromCode(shift(mapper.toCode(c), index))
            index++
        }
        return String(codes, 0, index)
    }
}
