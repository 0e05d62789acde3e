/*
 * Holds the arguments for Dispatcher29.apply and forwards them when invoked with a Composer.
 */
package app.ui

class SlotLambda(
    val dispatcher: Dispatcher29,
    val source: ChunkSource,
    val modifier: Modifier,
    val slots: ItemSlots,
    val enabled: Boolean,
    val color: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; changedFlags with bit 0 set goes through
        // ChangedFlags.changed instead.
        this.dispatcher.apply(
            this.source,
            this.modifier,
            this.slots,
            this.enabled,
            this.color,
            composer,
            ChangedFlags.changed(this.changedFlags or 1),
            this.defaultFlags
        )
    }
}
