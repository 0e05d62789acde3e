/*
 * Composable-style lambda that marks its source, then either renders the wrapped content through
 * LayoutHost inside an optional trace section or skips its group when the composer declines to
 * run.
 */
package app.ui

@KeepClass
class ProgressDrawFunction(
    val content: ValueProvider3<(UiComposer, Int) -> Unit>,
) : LambdaBase(2), (UiComposer, Int) -> Unit {

    fun invokeDraw(composer: UiComposer, elementCount: Int) {
        // Rebuilds the source marker from its encoded code points
        val seed = (TraceKey.value() xor 0x183c).toShort()
        val sourceCodes = IntArray("".length)
        val sourceCursor = CodePointCursor("")
        var sourceLength = 0
        while (sourceCursor.hasNext()) {
            val code = sourceCursor.next()
            val codec = CharCodec.of(code)
            // Each code point is remapped through its own CharCodec using three times the seed
            // plus its index and the codec's offset, filling one output slot per input code point.
            sourceCodes[sourceLength] = codec.toCodePoint(seed + seed + seed + sourceLength + codec.offsetOf(code))
            sourceLength++
        }
        ComposeTrace.markSource(composer, String(sourceCodes, 0, sourceLength))
        // Both arguments come from the low bits of elementCount: 2 gives false and 0, while 3
        // gives true and 1.
        if (composer.shouldRun((elementCount and 3) != 2, elementCount and 1)) {
            if (ComposeTrace.isTracing()) {
                val mask = (TraceKey.value() xor 0x7876).toShort()
                val step = (TraceKey.value() xor 0x6f1c).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = CodePointCursor("")
                var traceLength = 0
                while (traceCursor.hasNext()) {
                    val code = traceCursor.next()
                    val codec = CharCodec.of(code)
                    // The trace label uses a different mapping: the index times step, xored with
                    // mask, plus the codec offset.
                    traceCodes[traceLength] = codec.toCodePoint(((traceLength * step) xor mask.toInt()) + codec.offsetOf(code))
                    traceLength++
                }
                ComposeTrace.beginTrace(488261145, elementCount, -1, String(traceCodes, 0, traceLength))
            }
            LayoutHost.render(
                Modifier3.Companion.configure(policy = EmptyConfig.INSTANCE),
                LayoutHost.contentOf(content),
                composer,
                0,
                0
            )
            if (ComposeTrace.isTracing()) {
                ComposeTrace.endTrace()
            }
            // Returning here keeps skipGroup only on the path where the composer declined to run.
            return
        }
        composer.skipGroup()
    }

    override fun invoke(composer: UiComposer, elementCount: Int) {
        invokeDraw(composer, elementCount)
    }
}
