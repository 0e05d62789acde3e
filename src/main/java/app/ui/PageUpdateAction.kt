/*
 * Two-argument function object: invoke casts its arguments to a UiComposer and an Int change mask
 * and forwards them to render. render attaches source information to the composer, then either
 * skips the group or opens and closes a trace around an empty body.
 */
package app.ui

object PageUpdateAction : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        render(p1 as UiComposer, (p2 as Number).toInt())
        return kotlin.Unit
    }

    // Renders no content; only records source information and trace events
    fun render(composer: UiComposer, changed: Int) {
        CompositionTracing.recordSourceInfo(
            composer,
            StringDecoder.decodePair(
                "",
                (SourceKeyStore.nextKey() xor 0xffffd123.toInt()).toShort(),
                (SourceKeyStore.nextKey() xor 0xffff8b35.toInt()).toShort()
            )
        )
        // Only when the low two bits equal 2 and the composer allows it; changed = 6 (binary 110)
        // gives 2, so the group is skipped and no trace is started.
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipGroup()
            return
        }
        if (CompositionTracing.isTracing()) {
            CompositionTracing.beginTrace(
                1519764251,
                changed,
                -1,
                KeyTable.decode("", (TraceKeyStore.nextKey() xor 0xffffd42a.toInt()).toShort())
            )
        }
        if (CompositionTracing.isTracing()) {
            CompositionTracing.endTrace()
        }
    }
}
