/*
 * Holds two colors, an offset and a tile mode and returns them from the value accessors. The rest
 * of ContextualFlowScope2 is delegated to ColorFilterOps.
 */
package app.ui

internal class ShaderBrush2(
    private val startColor: Int,
    private val endColor: Int,
    private val offset: Float,
    private val tileMode: Float
) : ContextualFlowScope2 by ColorFilterOps, BindingHolder {

    override fun startColorValue(): Int = startColor

    override fun endColorValue(): Int = endColor

    override fun offsetValue(): Float = offset

    override fun tileModeValue(): Float = tileMode

    override fun withAlpha(previous: Modifier3, alpha: Float): Modifier3 {
        // Alpha outside 0 to 1, NaN included, goes to throwIllegalArgument with a message made of
        // a prefix, the alpha value and a suffix.
        if (alpha !in 0f..1f) {
            // message text is kept encoded and assembled at runtime
            val key = (CipherSeed.value() xor 0x4051).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var i = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[i] = codec.encode(key + i + codec.decode(codePoint))
                i++
            }
            val prefix = String(codes, 0, i)
            Preconditions.throwIllegalArgument(
                StringBuilder(prefix).append(alpha)
                    .append(StringCipher.decode("", (CipherSalt.value() xor 0xffffea39.toInt()).toShort()))
                    .toString()
            )
        }
        // A valid alpha is wrapped in FloatValue6 and chained after previous.
        return previous.then(FloatValue6(alpha))
    }
}
