/*
 * Wraps three captured values as a composer lambda. On each call it records source information and
 * skips its body when the change mask's low two bits equal 2 and the composer reports skipping.
 * Otherwise it forwards the captured values to Tracer.trace. When tracing is on, that call sits
 * inside a trace event and a matching endSection.
 */
package app.ui

class ContentLambda72(val x: Long, val format: FormatConfig, val block: Function2<UiComposer, Int, Unit>) :
    Function2<UiComposer, Int, Unit> {
    fun invoke_(composer: UiComposer, i: Int) {
        // The label is decoded character by character from its encoded form
        val mask = (KeySeed.value() xor 0xeab).toShort()
        val step = (KeySeed.value() xor 0x7b1d).toShort()
        val chars = IntArray("".length)
        val iterator = StringCodeIterator("")
        var n = 0
        while (iterator.hasNext()) {
            val code = iterator.next()
            val codec = CharCodec.of(code)
            // Each output code is the input code shifted by a position-dependent offset, (n *
            // step) xor mask, so equal input codes at different positions give different output
            // codes.
            chars[n] = codec.encode(((n * step) xor mask.toInt()) + codec.decode(code))
            n++
        }
        TraceHooks.sourceInformation(composer, String(chars, 0, n))
        // Bits 0–1 of i equal to 2 mean nothing changed, so the body may be skipped, but only if
        // the composer also agrees it is skipping.
        if ((i and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (TraceHooks.isTraceEnabled()) {
            val offset = (TraceSeed.value() xor 0xffff9473.toInt()).toShort()
            val shift = (TraceSeed.value() xor 0xffffc147.toInt()).toShort()
            val traceChars = IntArray("".length)
            val traceIterator = StringCodeIterator("")
            var m = 0
            while (traceIterator.hasNext()) {
                val code = traceIterator.next()
                val codec = CharCodec.of(code)
                // The trace label uses its own scheme, subtracting both offset + m and shift from
                // each decoded code.
                traceChars[m] = codec.encode(codec.decode(code) - (offset + m) - shift)
                m++
            }
            TraceHooks.traceEvent(1263707005, i, -1, String(traceChars, 0, m))
        }
        Tracer.trace(this.x, this.format, this.block, composer, 0)
        // endSection runs only under the same condition that opened the trace event, so begin and
        // end stay paired.
        if (TraceHooks.isTraceEnabled()) {
            TraceHooks.endSection()
        }
    }

    /**
     * Delegates to invoke_, so the Function2 entry point and the named method behave identically.
     */
    @Override
    override fun invoke(composer: UiComposer, i: Int) {
        invoke_(composer, i)
    }
}
