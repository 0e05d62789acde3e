/*
 * Stores dispatcher arguments and replays them when called as a composer callback.
 */
package app.ui

class ItemRenderAction(
    private val dispatcher: Dispatcher29,
    private val state: SliderState,
    private val modifier: ItemModifier,
    private val slots: ItemSlots,
    private val flag: Boolean,
    private val changed: Int,
    private val extra: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(
        composer: UiComposer,
        flags: Int,
    ) = dispatcher.invoke(
        state,
        modifier,
        slots,
        flag = flag,
        composer = composer,
        changed = FlagUtils2.updateChangedFlags(changed or 1),
        extra = extra,
    )
}
