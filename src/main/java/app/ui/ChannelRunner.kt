/*
 * Runs a traced group: it starts a trace, asks the composer whether work is needed, and when
 * tracing is on logs a label built from shifted code points under the key that also creates
 * launcher. When no work is needed the group is skipped; create simply delegates to run.
 */
package app.ui

object ChannelRunner {
    @JvmField
    var launcher: (UiComposer, Int) -> Unit =
        LambdaFactory.instance(-731926340, false, MergedLambda(10)) as (UiComposer, Int) -> Unit

    @JvmStatic
    fun run(current: UiComposer, changed: Int) {
        Tracer.start(current, StringDecoder.decode("", (KeySeed.value() xor 8535).toShort()))
        // The first flag is false only when the low two bits are exactly 2, e.g. changed 6 gives
        // false while 5 gives true.
        if (current.changed((changed and 3) != 2, changed and 1)) {
            if (Tracer.isTraced()) {
                val base = (AltKeySeed.value() xor -14272).toShort()
                val step = (AltKeySeed.value() xor -10477).toShort()
                // Decodes the trace label at runtime.
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Each code point is lowered by (index * step) xor base, so index 0 subtracts
                    // base itself.
                    codePoints[index] = codec.encode(codec.decode(codePoint) - (index * step xor base.toInt()))
                    index++
                }
                Tracer.log(-731926340, changed, -1, String(codePoints, 0, index))
            }
            if (Tracer.isTraced()) {
                Tracer.traceEnd()
            }
        } else {
            current.skipToGroupEnd()
        }
    }

    @JvmStatic
    fun create(current: UiComposer, changed: Int) {
        run(current, changed)
    }

    fun getLauncher(): (UiComposer, Int) -> Unit = launcher
}
