/*
 * Captures the arguments of one ShapeLayout.draw call so it can be rerun later as a (UiComposer,
 * Int) function.
 */
package app.ui

/**
 * Callback that runs [ShapeLayout.draw] again with the captured arguments.
 */
class DrawCallback(
    private val enabled: Boolean,
    private val onChange: (Boolean) -> Unit,
    private val modifier: UiModifier,
    private val flag: Boolean,
    private val spec: Transform,
    private val layout: ClipShape,
    private val chunks: ChunkSource,
    private val content: (UiComposer, Int) -> Unit,
    private val flags: Int,
    private val defaults: Int
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // The changed argument is ignored. The stored flags, with bit 0 set, go through
        // ChangedFlags.update, and the composer passed to invoke is used.
        ShapeLayout.draw(
            enabled, onChange, modifier,
            flag, spec, layout, chunks, content,
            composer, ChangedFlags.update(flags or 0x1), defaults
        )
    }
}
