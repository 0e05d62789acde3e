/*
 * Wraps a two-argument composable body as a three-argument function whose first argument is
 * ignored. Each call records decoded source info on the composer and brackets the body with trace
 * begin and end markers whenever tracing is active.
 */
package app.ui

internal class ActionFunction3(val action: BinaryFunction2<Composer, Int, kotlin.Unit>)
    : LambdaBase(3), Function3<Void?, Composer, Int, kotlin.Unit> {

    /**
     * The node argument is never read, and changed only reaches the trace marker; the wrapped
     * action always gets 0 as its changed flag.
     */
    override fun invoke(node: Void?, composer: Composer, changed: Int) {
        val infoKey = (KeyDelta.value() xor 0xffffa3ea.toInt()).toShort()
        val infoOffset = (KeyDelta.value() xor 0xffffef9a.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = CodePointCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val codePoint = infoCursor.next()
            val decoder = DecoderSet.of(codePoint)
            // Each output code point is the decoder's value of the input plus the key and running
            // index, minus the offset, so equal input characters decode differently at different
            // positions.
            infoCodes[infoLength] = decoder.toCodePoint(infoKey + infoLength + decoder.toValue(codePoint) - infoOffset)
            infoLength++
        }
        ComposeTrace.sourceInfo(composer, String(infoCodes, 0, infoLength))
        if (ComposeTrace.isActive()) {
            val traceKey = (KeyEpsilon.value() xor 0xffff83fe.toInt()).toShort()
            val traceStep = (KeyEpsilon.value() xor 0xffffdd61.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceCursor = CodePointCursor("")
            var traceLength = 0
            while (traceCursor.hasNext()) {
                val codePoint = traceCursor.next()
                val decoder = DecoderSet.of(codePoint)
                val value = decoder.toValue(codePoint)
                // Unlike the source-info loop, this mixes in a repeating KeyTable entry chosen by
                // index modulo table size, plus twice the key and index times step.
                traceCodes[traceLength] = decoder.toCodePoint(
                    (KeyTable.values[traceLength % KeyTable.values.size] xor (traceKey + traceKey + traceLength * traceStep)) + value
                )
                traceLength++
            }
            ComposeTrace.begin(-514040016, changed, -1, String(traceCodes, 0, traceLength))
        }
        action.invoke(composer, 0)
        // End is guarded by the same isActive check as begin; an exception from the action skips
        // it, since no finally block is used.
        if (ComposeTrace.isActive()) {
            ComposeTrace.end()
        }
    }

}
