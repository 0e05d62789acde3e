/*
 * Composable body that draws one pager page. After recording source information, it either skips
 * the group or asks PagerLayout.measurePage(pager) for the page contents at index with state. It
 * emits trace begin and end around that call only when tracing is active.
 */
package app.ui

class SinkStep(
    @JvmField val pager: PagerLayout,
    @JvmField val index: Int,
    @JvmField val state: Rect2D,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        TraceEvents.sourceInformation(composer, SingleKeyText.decode("", (RandomSource2.next() xor 0x7B97).toShort()))
        if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) { if (TraceEvents.isTraceInProgress()) { TraceEvents.traceEvent(-195060736, changed, -1, PairKeyText.decode("", (RandomSource2.next() xor 0x6852).toShort(), (RandomSource2.next() xor 0x2CB1).toShort())) }
            PagerLayout.measurePage(pager).pageContents(index, state, composer, 0)
            if (TraceEvents.isTraceInProgress()) { TraceEvents.endTraceGroup() }
        }
        else { composer.skipToGroupEnd() }
    }
}
