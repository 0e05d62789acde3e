/*
 * Renders the captured chunk source and layout state through Holder.composer when invoked as a
 * two-argument composable lambda, using a renderer from Density.create. It logs a runtime-decoded
 * string first, then either renders between optional trace start and end calls or skips to the
 * group's end.
 */
package app.ui

class CanvasDrawLambda(
    @JvmField val chunkSource: ChunkSource,
    @JvmField val layoutState: LayoutState3
) : LambdaBase(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Decodes an encoded string with a key computed at runtime.
        val decodedKey = run {
            val key = (KeySeed.nextSeed() xor 0xffffa512.toInt()).toShort()
            val rawKey: String = ""
            val chars = IntArray(rawKey.length)
            var index = 0
            val cursor = StringCursor(rawKey)
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val decoder = CharDecoder.of(codePoint)
                chars[index] = decoder.decode(key + index + decoder.offsetOf(codePoint))
                index++
            }
            String(chars, 0, index)
        }
        // Runs before the skip check, so the log happens even when the body is skipped.
        Logger2.log(composer, decodedKey)
        // The composer is asked about skipping only when the low two bits of i equal 2. For
        // example, i = 6 gives 6 and 3 = 2, so skipping is checked, while i = 5 gives 1 and the
        // body always renders.
        if ((i and 3) != 2 || !composer.skipping()) {
            if (Logger2.isTraceInProgress()) Logger2.trace(-833003881, i, -1,
                StringCrypt.decodeLegacy("", (Seeds.nextSeed() xor 0xffffc813.toInt()).toShort()))
            val holder = Holder.composer
            val renderer = Density.create(Defaults.INSTANCE.current(), composer, 6)
            holder.render(true, false, chunkSource, null, layoutState, renderer, 0f, 0f, composer, 100663734, 200)
            // Guarded in the same way as the trace start, so the two calls stay paired.
            if (Logger2.isTraceInProgress()) Logger2.endTrace()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
