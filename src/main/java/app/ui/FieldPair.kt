/*
 * Gives this pair of an annotated text and a field value its own toString. The result is a derived
 * prefix, the first value, a derived separator, the second value and a closing parenthesis. The
 * prefix and the separator are each made by shifting the code points of a source string with keys
 * taken from a key source.
 */
package app.ui

data class FieldPair(val first: AnnotatedText, val second: FieldValue) {
    override fun toString(): String {
        // Decodes the prefix.
        val key = (Constants.nextKey() xor 0x721B).toShort()
        // Each prefix code point is shifted by key plus its index minus offset; with key 10,
        // offset 3 and index 2, a code of 100 becomes 109.
        val offset = (Constants.nextKey() xor 0x7E41).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            prefixCodes[prefixLength] = codec.fromCode(key + prefixLength + codec.toCode(codePoint) - offset)
            prefixLength++
        }

        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(first as Any)

        // Decodes the separator.
        val separatorKey = (PcgRandom.nextKey() xor 0xFFFFF342.toInt()).toShort()
        // The separator shift takes KeyTable.keys cyclically by index, XORs it with twice
        // separatorKey plus index times step, and adds the code point's code.
        val step = (PcgRandom.nextKey() xor 0xFFFFCECC.toInt()).toShort()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasMore()) {
            val codePoint = separatorReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            separatorCodes[separatorLength] = codec.fromCode(
                (KeyTable.keys[separatorLength % KeyTable.keys.size].toInt() xor (separatorKey + separatorKey + separatorLength * step)) + code
            )
            separatorLength++
        }

        // first is appended as Any, so its own toString is used; second and the closing
        // parenthesis come after the separator.
        return builder.append(String(separatorCodes, 0, separatorLength)).append(second).append(')').toString()
    }
}
