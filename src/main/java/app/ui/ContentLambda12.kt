/*
 * Wraps a composable content function and its scoped state so they can be called as a two-argument
 * function. The generic invoke unpacks the composer and change flags, then invokeComposable builds
 * a group key string, opens a group on the composer, and either runs the content with the state's
 * current value or skips the group. When a trace is in progress, the content call is wrapped in
 * trace start and end events.
 */
package app.ui

internal class ContentLambda12(
    @JvmField val content: (StateStore, ComposerHandle?, Int) -> Unit,
    @JvmField val state: ScopedState,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        // The first argument is cast to the composer, and the second must be a Number and becomes
        // the change flags; the result is always Unit.
        invokeComposable(composer = a as ComposerHandle?, changed = (b as Number).toInt())
        return Unit
    }

    fun invokeComposable(composer: ComposerHandle?, changed: Int) {
        // Decodes the embedded group key one code point at a time
        val seed = (SourceKeySeed.value() xor 0xfffffa83.toInt()).toShort()
        val step = (SourceKeySeed.value() xor 0xffffcd36.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            // Each output code point is mapper.fromIndex of (table entry XOR (2*seed +
            // count*step)) plus the input's index; count modulo the table size wraps the table
            // position for inputs longer than the table.
            codePoints[count] = mapper.fromIndex(
                (StringKeys.table[count % StringKeys.table.size] xor (seed + seed + count * step)) + index
            )
            count++
        }
        val arg0 = String(codePoints, 0, count)
        Tracer.startGroupKey(composer, arg0)
        // The content is skipped only when the low two bits of changed are 0b10 and the composer
        // is skipping, e.g. changed = 6 (0b110); in that case the composer must be non-null.
        if ((changed and 0b11) != 0b10 || !composer!!.skipping) {
            if (Tracer.isTraceInProgress) {
                val arg1 = StringKeys.decode("", (TraceKeySeed.value() xor 0xffffafe7.toInt()).toShort())
                Tracer.traceEventStart(88659390, changed, -1, arg1)
            }
            // The content always receives 0 as its change flags and the state's value read at this
            // call.
            content.invoke(state.current(), composer, 0)
            if (Tracer.isTraceInProgress) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
