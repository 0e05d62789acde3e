/*
 * Exception whose message is assembled from a numeric handle: a per-code-point transform builds
 * text, and Messages.withCode then attaches the handle to it.
 */
package app.ui

internal class DecodedTag(failureMessage: String) : InvalidArgumentException(failureMessage) {
    /**
     * Builds the message first, so callers supply only the handle.
     */
    constructor(handle: Int) : this(decode(handle))

    private companion object {
        // Builds the failure message for a numeric handle.
        fun decode(handle: Int): String {
            val firstSeed = MixSeed.value()
            // Equivalent to firstSeed xor 0x4ad, cut to a Short; second is derived the same way
            // from its own seed.
            val first = ((firstSeed or 0x4ad) and (firstSeed.inv() or 1197.inv())).toShort()
            val secondSeed = MixSeed.value()
            val second = ((secondSeed or 0x1dfc) and (secondSeed.inv() or 7676.inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = GlyphCodec.of(code)
                val decoded = codec.decode(code)
                var sum = first.toInt()
                var carry = length
                // This carry-propagating xor loop computes sum = first + length without using the
                // + operator.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codes[length] = codec.encode(decoded - sum - second)
                // (a and 1) + (a or 1) equals a + 1; for length 2 that is 0 + 3 = 3.
                length = (length and 1) + (length or 1)
            }
            return Messages.withCode(String(codes, 0, length), handle)
        }
    }
}
