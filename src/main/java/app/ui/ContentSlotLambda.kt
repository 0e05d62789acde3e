/*
 * Stores every argument for ContentLayout.measure and replays them when invoked as a Function2 of
 * Composer and Int, supplying only the composer at call time.
 */
package app.ui

class ContentSlotLambda(
    val action: Function0<Unit>,
    val modifier: Modifier,
    val context: CoroutineContext,
    val weight: Float,
    val arrangement: ArrangementSpec,
    val backgroundColor: Long,
    val foregroundColor: Long,
    val fraction: Float,
    val accentColor: Long,
    val slot: Function2<Composer, Int, Unit>,
    val textSlot: Function2<Composer, Int, TextMetrics>,
    val alignment: AlignmentSpec,
    val content: Function3<ColumnScope, Composer, Int, Unit>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored; changedFlags gets bit 0 forced on
        // before ChangedFlags.changed, so 6 becomes 7, while changedFlags1 goes through without
        // that bit and defaultFlags is passed raw.
        ContentLayout.measure(
            action,
            modifier,
            context,
            weight,
            arrangement,
            backgroundColor,
            foregroundColor,
            fraction,
            accentColor,
            slot,
            textSlot,
            alignment,
            content,
            composer,
            ChangedFlags.changed(this.changedFlags or 1),
            ChangedFlags.changed(this.changedFlags1),
            this.defaultFlags
        )
    }
}
