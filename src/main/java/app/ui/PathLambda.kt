/*
 * Adapts a Function3Holder into a three-argument composable-style lambda. run() records source
 * information, works out whether drawScope changed, and then either renders through block.render
 * with the region's size and offset or skips to the group end. Trace events wrap the render only
 * while a trace is in progress.
 */
package app.ui

class PathLambda(val block: Function3Holder) : Function3<DrawRegion, UiComposer, Int, Unit> {
    override fun invoke(drawScope: DrawRegion, composer: UiComposer, changed: Int) {
        run(drawScope, composer, changed)
    }

    fun run(drawScope: DrawRegion, composer: UiComposer, n: Int) {
        var n2 = n
        val key = (TextSeed.value() xor 0xffff96f0.toInt()).toShort()
        val shift = (TextSeed.value() xor 0xffffe10c.toInt()).toShort()
        val value = StringCursor("")
        val raw = IntArray("".length)
        var index = 0
        // Decode the obfuscated text one code point at a time.
        while (value.hasNext()) {
            val current = value.next()
            val decoder = CharDecoder.of(current)
            raw[index] = decoder.decodeChar(decoder.decodeValue(current) - (key + index) + shift)
            index++
        }
        val text = String(raw, 0, index)
        Tracing.sourceInformation(composer, text)
        // When bits 2 and 4 are both clear, the caller did not say whether drawScope changed, so
        // the composer is asked. Bit 8 selects an instance comparison over equality. The answer
        // sets 4 if drawScope changed and 2 if not; for example, n = 0 with a change reported
        // gives n2 = 4.
        if ((n2 and 6) == 0) {
            n2 = n2 or if (if ((n2 and 8) == 0) composer.changed(drawScope) else composer.changedInstance(drawScope)) 4 else 2
        }
        // (n2 and 0x13) != 18 is false only when bits 16 and 2 are set and bit 1 is clear, as in
        // n2 = 18. In that case the composer may skip; any other combination passes true.
        if (composer.shouldExecute((n2 and 0x13) != 18, n2 and 1)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart(
                    812082854,
                    n2,
                    -1,
                    LabelDecoder.decode("", (TraceSeed.value() xor 0x6975).toShort())
                )
            }
            block.render(drawScope.size(), drawScope.offset(), composer, 0)
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
