/*
 * Pairs an annotated string with a mapper as a value key. Equality and hashing follow both fields,
 * and toString joins a decoded prefix, the text, a decoded separator, the mapper and a closing
 * parenthesis.
 */
package app.ui

internal class ScopedKey(
    val text: AnnotatedString,
    val mapper: IntMapper2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedKey) return false
        if (text != other.text) return false
        if (mapper != other.mapper) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, which stays consistent with equals because
        // both use the same two fields.
        var result = text.hashCode()
        result = 31 * result + mapper.hashCode()
        return result
    }

    override fun toString(): String {
        // Decode the masked prefix
        val offset = (PairSeed.value() xor 0xffffef59.toInt()).toShort()
        val step = (PairSeed.value() xor 0xffffc620.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            // Each character's offset mixes a cycled KeyTable entry with a term that grows by step
            // for every position.
            codes[length] = codec.encode(
                codec.decode(c) - (KeyTable.values[length % KeyTable.values.size] xor (length * step + offset))
            )
            length++
        }
        // text is appended as Any, so StringBuilder takes the Object overload and uses its
        // toString.
        val builder = StringBuilder(String(codes, 0, length)).append(text as Any)
        // Decode the masked separator
        val separatorKey = (SuffixSeed.value() xor 0xffffc155.toInt()).toShort()
        val separatorCodes = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        while (separatorCursor.hasNext()) {
            val c = separatorCursor.next()
            val codec = CharCodec.of(c)
            separatorCodes[separatorLength] =
                codec.encode(separatorKey + separatorKey + separatorKey + separatorLength + codec.decode(c))
            separatorLength++
        }
        return builder.append(String(separatorCodes, 0, separatorLength)).append(mapper).append(')').toString()
    }
}
