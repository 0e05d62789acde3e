/*
 * Runs a wrapped three-argument content function after recording source information on the
 * composer and storing Unit in the callback holder, and wraps the call in a trace section when
 * tracing is on. invoke forwards straight to place.
 */
package app.ui

class ContentLambda20(
    private val callback: MutableValueHolder<Unit>,
    private val saver: LayoutOptions,
    private val holder: ValueHolder24<ContentState>,
    private val content: Function3<CustomPropertyScope, ComposerHandle, Int, Unit>
) : LambdaBase(3), Function3<CustomPropertyScope, ComposerHandle, Int, Unit> {

    override fun invoke(columnScope: CustomPropertyScope, composer: ComposerHandle, changed: Int) {
        place(columnScope, composer, changed)
    }

    fun place(columnScope: CustomPropertyScope, composer: ComposerHandle, changed: Int) {
        // Decode the embedded string one code point at a time.
        val key = (SourceInfoKey.value() xor 0x445b).toShort()
        val step = (SourceInfoKey.value() xor 0x72af).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The offset (count * step) xor key changes with each position; infix xor binds looser
            // than *, so the product is computed first.
            codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (count * step xor key.toInt()))
            count++
        }
        CompositionTracing.recordSourceInfo(composer, String(codePoints, 0, count))
        if (CompositionTracing.isTracing()) {
            CompositionTracing.traceStart(
                284503157, changed, -1,
                PairKeyDecoder.decode(
                    "",
                    (TraceNameKey.value() xor 0xfffff9f8.toInt()).toShort(),
                    (TraceNameKey.value() xor 0xffff915f.toInt()).toShort()
                )
            )
        }
        callback.value = Unit
        // Only the Idle state is moved to Done, and only while saver.confirmDrop is null; any
        // other state is left as it is.
        if (saver.confirmDrop == null && holder.value == ContentState.Idle) {
            holder.value = ContentState.Done
        }
        // Masking with 14 keeps only bits 1 to 3 of changed, so 23 (0b10111) reaches the content
        // as 6.
        content.invoke(columnScope, composer, changed and 14)
        if (CompositionTracing.isTracing()) {
            CompositionTracing.traceEnd()
        }
    }
}
