/*
 * Composable content lambda that records source information, then either runs the wrapped content
 * with the slot wrapped in a DelegatingTransformer or skips to the group's end. Trace start and
 * end events bracket the content call only while tracing is in progress.
 */
package app.ui

internal class ContentLambda70(
    private val slot: PageSlot,
    private val content: (FlowLayoutScope, Composer, Int) -> Unit,
): LambdaBase(accessor = 2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        ComposerTrace.sourceInformation(p1, LabelDecoder.decode("", (SourceInfoKey.value() xor 0x4b3a).toShort()))
        // The first argument is false only when the low two bits of p2 are exactly 2, and bit 0 of
        // p2 is passed as the second argument.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            if (ComposerTrace.isTraceInProgress()) {
                // Decode the trace label code point by code point.
                val base = (TraceKey.value() xor 0xffffdc84.toInt()).toShort()
                val step = (TraceKey.value() xor 0xffff81ae.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                // Each code point is offset by a KeyTable entry chosen by count modulo the table
                // size, combined with count times step plus base, then re-encoded; count ends as
                // the number of code points written.
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codePoints[count] = codec.encode(
                        codec.decode(codePoint)
                                - (KeyTable.codes[count % KeyTable.codes.size] xor (count * step + base))
                    )
                    count++
                }
                ComposerTrace.traceEventStart(897838875, p2, -1, String(codePoints, 0, count))
            }
            // The content always receives 0 as its changed flags.
            content.invoke(DelegatingTransformer(slot), p1, 0x00)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
            return
        }
        p1.skipToGroupEnd()
    }

}
