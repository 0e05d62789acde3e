/*
 * Captures the arguments of one render call so the call can be replayed later. The replay passes
 * the stored changed mask with its lowest bit forced on.
 */
package app.ui

/**
 * Re-runs [RenderContent.render] with the captured arguments, forcing the changed flags.
 */
class RenderStateLambda(
    private val content: RenderContent,
    private val layoutDirection: RenderDirection,
    private val modifier: RenderModifier,
    private val slot: RenderSlot,
    private val flag: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (ComposerHandle, Int) -> Unit {

    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Setting bit 0 turns a stored 4 into 5 before updateChangedFlags runs.
        content.render(layoutDirection, modifier, slot, flag, composer, updateChangedFlags(this.changed or 1), defaults)
    }
}
