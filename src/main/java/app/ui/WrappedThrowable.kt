/*
 * Failure value wrapping a possibly null Throwable, equal to another only when their errors are
 * equal. toString prefixes the error with a label rebuilt from shifted code points and closes with
 * a parenthesis.
 */
package app.ui

class WrappedThrowable(@JvmField val error: Throwable?): FailureBase() {
    override fun equals(other: Any?): Boolean = other is WrappedThrowable && error == other.error
    /**
     * A null error hashes to 0, consistent with two null errors being equal.
     */
    override fun hashCode(): Int = error?.hashCode() ?: 0
    override fun toString(): String {
        val base = (KeySeed.value() xor 24133).toShort()
        val step = (KeySeed.value() xor 3231).toShort()
        // Decodes the obfuscated prefix at runtime.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point is lowered by (index * step) xor base, so the offset changes with
            // position.
            codePoints[index] = codec.encode(codec.decode(codePoint) - (index * step xor base.toInt()))
            index++
        }
        val prefix = String(codePoints, 0, index)
        // StringBuilder appends a null error as the text null.
        return StringBuilder(prefix).append(error).append(')').toString()
    }
}
