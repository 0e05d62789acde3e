/*
 * Sets the holder's title from an embedded string shifted per code point by a seed-derived key,
 * then stores the text metrics in its extras under a separately decoded key.
 */
package app.ui

internal class AppendTextAction(private val textMetrics: TextMetrics) : (TransitionHolder) -> Unit {
    override fun invoke(appContext: TransitionHolder) {
        // Decode the embedded title string code point by code point.
        val key = (TagSeed.value() xor 0xffffaa0b.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.of(code)
            // Adds twice the key plus the position, so repeated characters encode differently.
            codes[count] = codec.encode(key + key + count + codec.decode(code))
            count++
        }
        appContext.setTitle(String(codes, 0, count))
        appContext.extras().put(
            KeyDecoder.decode(
                "",
                (KeySeed.value() xor 0xffffdb11.toInt()).toShort(),
                (KeySeed.value() xor 0xffffa7d0.toInt()).toShort(),
            ),
            textMetrics,
        )
    }
}
