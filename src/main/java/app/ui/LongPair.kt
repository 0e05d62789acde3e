/*
 * Immutable pair of two Long values with value equality, destructuring and a toString made of
 * prefix, first, separator, second and a closing parenthesis. The prefix and separator are
 * computed on each call from seed values and source text, each through its own per-code-point
 * formula.
 */
package app.ui

class LongPair(
        val first: Long,
        val second: Long
) {

    override fun equals(other: Any?): Boolean {
        // Only another LongPair can be equal, and since Kotlin classes are final by default, no
        // subclass can take part.
        if (other !is LongPair) return false
        return other.first == first && other.second == second
    }

    /**
     * XOR of the two Long hashes, so the swapped pairs (1, 2) and (2, 1) both hash to 3 while
     * staying unequal, and (5, 5) hashes to 0.
     */
    override fun hashCode(): Int =
            java.lang.Long.hashCode(first) xor java.lang.Long.hashCode(second)

    override fun toString(): String {
        // Decodes the leading text code point by code point
        val key = (CipherSeed.value() xor 0xffffa423.toInt()).toShort().toInt()
        val offset = (CipherSeed.value() xor 0xffff95b3.toInt()).toShort().toInt()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each value is shifted by key + count - offset, so position 0 adds key - offset and
            // each later position adds one more.
            codePoints[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset)
            count++
        }
        val prefix = String(codePoints, 0, count)
        // The first value is appended in decimal right after the computed prefix.
        val builder = StringBuilder(prefix).append(first)
        // Decodes the text between both values with the shared key table
        val separatorKey = (OffsetSeed.value() xor 0xffffe0b6.toInt()).toShort().toInt()
        val separatorStep = (OffsetSeed.value() xor 0xffff81dd.toInt()).toShort().toInt()
        val separatorPoints = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorCount = 0
        while (separatorReader.hasMore()) {
            val codePoint = separatorReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.toValue(codePoint)
            // The added amount is a table key chosen by index modulo the table size, xored with 2
            // * separatorKey + index * separatorStep.
            separatorPoints[separatorCount] = codec.fromValue(
                    (XorKeyTable.keys[separatorCount % XorKeyTable.keys.size] xor
                            (separatorKey + separatorKey + separatorCount * separatorStep)) + decoded
            )
            separatorCount++
        }
        // The separator goes between the two values, and the closing parenthesis is a literal
        // rather than computed.
        return builder.append(String(separatorPoints, 0, separatorCount)).append(second).append(')').toString()
    }

    /**
     * The component operators allow val (a, b) = pair destructuring in declaration order.
     */
    operator fun component1(): Long = first

    operator fun component2(): Long = second
}
