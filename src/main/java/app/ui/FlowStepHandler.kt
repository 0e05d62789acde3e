/*
 * A composable body that emits only group metadata. It builds a source-information string from
 * shifted code points and records it. It then either skips to the group end or starts a trace
 * event and ends it at once.
 */
package app.ui

/** A composable body without content: it only records source information
 * and trace events. */
internal object FlowStepHandler :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        token: Int,
    ) {
        // Decode the obfuscated text code point by code point.
        val mask = (MaskSource.nextValue() xor 0xffff839b.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is shifted by twice mask plus its position, so the same input
            // character maps differently at each index.
            codes[count] = codec.fromValue(mask + mask + count + codec.toValue(codePoint))
            count++
        }
        RecomposeScopeImpl.sourceInformation(composer, String(codes, 0, count))
        // By Compose convention the low two bits of token are the change flags; a value of 2 with
        // a skipping composer means nothing changed, so the group is skipped before any trace
        // event starts.
        if ((token and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (RecomposeScopeImpl.isTraceInProgress()) {
            val first = (MaskProvider.nextValue() xor 0xffffbd4f.toInt()).toShort()
            val second = (MaskProvider.nextValue() xor 0xffffc729.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val codec = CharCodec.of(codePoint)
                traceCodes[traceCount] = codec.fromValue(first + traceCount + codec.toValue(codePoint) + second)
                traceCount++
            }
            RecomposeScopeImpl.traceEventStart(-1148172257, token, -1, String(traceCodes, 0, traceCount))
        }
        // Start and end are each guarded by the same check, so with tracing off neither runs, and
        // no content is emitted between them.
        if (RecomposeScopeImpl.isTraceInProgress()) {
            RecomposeScopeImpl.traceEventEnd()
        }
    }
}
