/*
 * Adapts a two-argument callback into a composable render step: invoke casts its arguments to a
 * composer and an int flag and calls compose. compose records source info and may skip. Otherwise
 * it renders content with innerContent, wrapped in trace start and end events when tracing is
 * active.
 */
package app.ui

class ComposableWrapperLambda(
    private val content: Callback2<UiComposer, Int, Unit2>,
    private val innerContent: Callback2<UiComposer, Int, Unit2>
) : LambdaBase<Any?>(2), Callback2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        compose(first as UiComposer, (second as Number).toInt())
        return Unit2
    }

    fun compose(composer: UiComposer, changed: Int) {
        Logger2.recordSourceInfo(
            composer,
            StringDecoder.decodeSingle("", (MaskKeys.current() xor 0xffffef8a.toInt()).toShort())
        )
        // Skips only when the low two bits of changed equal 2 and the composer reports it can
        // skip. For example, changed 6 gives 6 and 3 = 2, so it may skip, while changed 1 always
        // renders.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            val first = (OffsetKeys.current() xor 0xffffc446.toInt()).toShort()
            val second = (OffsetKeys.current() xor 0xffffd0eb.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val shift = GlyphShift.forCode(ch)
                codes[count] = shift.fromCode(first + count + shift.toCode(ch) + second)
                count++
            }
            Logger2.traceEventStart(383378045, changed, -1, String(codes, 0, count))
        }
        renderWrappedContent(content, innerContent, composer, 0)
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
    }
}
