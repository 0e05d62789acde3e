/*
 * Captures every argument of a ToggleComposables.toggleItem call so the item can be rendered again
 * later with whichever UiComposer is passed in.
 */
package app.ui

internal class ContentLambda17(
    private val state: Boolean,
    private val onChange: Function1<Boolean, Unit>,
    private val modifier: UiModifier,
    private val dismissible: Boolean,
    private val colors: ArrangementSpec,
    private val extra: ExtraOptions,
    private val chunk: ChunkSource,
    private val content: Function2<UiComposer, Int, Unit>,
    private val changed: Int,
    private val state_1: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(
        @Suppress("NAME_SHADOWING") arg1: UiComposer,
        @Suppress("NAME_SHADOWING") arg2: Int,
    ) {
        // The incoming Int is ignored; the stored changed mask is ORed with 1 before
        // Flag.updateChangedFlags, so bit 0 is always set, while state_1 passes through unchanged.
        ToggleComposables.toggleItem(state, onChange, modifier, dismissible, colors, extra, chunk, content, arg1, Flag.updateChangedFlags(changed or 1), state_1)
    }
}
