/*
 * Runs a content lambda inside a traced group: it records a source string with TraceLog, then
 * calls content with sized and composer if composer.skipping allows it, and otherwise skips to the
 * end of the group.
 */
package app.ui

/**
 * Lambda for LambdaBase subclass.
 */
class RenderBlockLambda(
    @JvmField val content: Function3<LayoutSpec, RenderComposer, Int, Unit>,
    @JvmField val sized: SizedValue
) : LambdaBase<Unit>(arity = 2), Function2<RenderComposer, Int, Unit> {

    override fun invoke(composer: RenderComposer, changed: Int) {
        var changed = changed
        val shift = (ShiftKey.value() xor 0x7b3e).toShort()
        val sourceChars = IntArray("".length)
        val sourceReader = CodePointReader("")
        var sourceCount = 0
        while (sourceReader.hasNext()) {
            val codePoint = sourceReader.next()
            val codec = CharCodec.of(codePoint)
            sourceChars[sourceCount] = codec.fromIndex(
                codec.toIndex(codePoint) - (KeyTable.values[sourceCount % KeyTable.values.size] xor (shift + sourceCount))
            )
            sourceCount++
        }
        TraceLog.recordSource(composer, String(sourceChars, 0, sourceCount))
        // The low two bits of changed set both arguments: for changed = 6, 6 and 3 = 2 makes the
        // first argument false, and 6 and 1 = 0.
        if (composer.skipping(changed and 0x3 != 0x2, changed and 0x1)) {
            // Both the trace call and endTrace are gated on isTraceEnabled, which keeps them
            // paired around content.
            if (TraceLog.isTraceEnabled()) {
                val first = (StringKey.value() xor 0x74fe).toShort()
                val second = (StringKey.value() xor 0x6ce1).toShort()
                val traceChars = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.next()
                    val codec = CharCodec.of(codePoint)
                    traceChars[traceCount] = codec.fromIndex(first + traceCount + codec.toIndex(codePoint) - second)
                    traceCount++
                }
                TraceLog.trace(-1945019079, changed, -1, String(traceChars, 0, traceCount))
            }
            // content gets 0 as its changed flags instead of this call's changed value.
            content.invoke(sized, composer, 0)
            if (TraceLog.isTraceEnabled()) {
                TraceLog.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
