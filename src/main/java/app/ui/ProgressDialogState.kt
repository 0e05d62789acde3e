/*
 * Configures a BaseStyledSpan with a fixed first argument of 1, the default style, a property read
 * by a key built from a code-point loop, and the caller's flag.
 */
package app.ui

@Stable
class ProgressDialogState(
    cachedBitSet: Boolean,
) : BaseStyledSpan(
    1,
    CachedIntegers.defaultStyle,
    PropertyLoader.read(run {
        // Decodes the obfuscated lookup key
        val key = (SeedGenerator2.next() xor 0x543).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint))
            index++
        }
        String(codes, 0, index)
    }),
    cachedBitSet,
)
