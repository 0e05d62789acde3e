/*
 * Captures every argument of a FloatBits2.render call as a two-argument function, so the render
 * can be replayed later with a new composer.
 */
package app.ui

class RenderLambda7(
    @JvmField val state: SliderState,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val slots: ItemSlots,
    @JvmField val source: ChunkSource,
    @JvmField val content: Function3<SliderState, Composer, Int, Unit>,
    @JvmField val trailing: Function3<SliderState, Composer, Int, Unit>,
    @JvmField val index: Int,
    @JvmField val flags: Int
) : LambdaBase(2),  Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, revision: Int) {
        renderImpl(composer, revision)
    }

    fun renderImpl(composer: Composer, revision: Int) {

        // The incoming revision is ignored. The captured index with bit 0 forced on (index or 0x1)
        // goes through updateChangedFlags, and flags is passed unchanged.
        FloatBits2.render(
            state,
            modifier,
            enabled,
            slots,
            source,
            content,
            trailing,
            composer,
            updateChangedFlags(index or 0x1),
            flags
        )
    }
}
