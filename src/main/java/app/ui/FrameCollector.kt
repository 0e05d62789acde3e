/*
 * Maps an index to a FrameEntry by passing it, together with the stored source, timing, scheduler
 * and combining settings, to FrameResult.create.
 */
package app.ui

class FrameCollector(
    private val source: FrameSource,
    private val interval: Long,
    private val scheduler: FrameScheduler,
    private val flags: Long,
    private val timer: Transformer2,
    private val transform: IntCombiner,
    private val combiner: FrameCombiner,
    private val strict: Boolean,
    private val count: Int
) : LambdaBase(1), SingleArgFunction<Int, FrameEntry> {
    public override fun invoke(index: Int) : FrameEntry {
        // source.frameKey() is read on every call rather than stored, so each entry gets the key
        // current at that moment.
        return FrameResult.create(source, index, interval,scheduler, flags,timer,transform,combiner, source.frameKey(), strict, count)
    }

}
