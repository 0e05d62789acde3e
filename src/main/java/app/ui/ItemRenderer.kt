/*
 * Lays out the placeable at the configured index inside a composition trace section, emitting
 * trace events only when tracing is active.
 */
package app.ui

import app.ui.Scheduler.measure

internal class ItemRenderer(private val index: Int) : Function3<List<Placeable>, Composer, Int, Unit> {
    override fun invoke(
        placeables: List<Placeable>,
        composer: Composer,
        index: Int,
    ) {
        Tracer.start(composer, CryptoUtil.decode("", (TraceSeed.value() xor 0x56db.toInt()).toShort()))
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(-2052073983, index, -1, ByteCheck.decode("", (LabelSeed.value() xor 0x736.toInt()).toShort()))
        }
        // Uses the stored index, not the parameter; an out-of-range index lays out nothing.
        if (this.index < placeables.size) {
            Scheduler.layout(Modifier.measure(placeables[this.index]), 0.0f, 0L, composer, 3072, 6)
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }
}
