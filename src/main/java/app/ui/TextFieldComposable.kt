/*
 * Captures every argument of a TextField call so the same call can be replayed later with a new
 * RenderContext.
 */
package app.ui

/** Restarts the [TextField] composition with the captured arguments. */
internal class TextFieldRestartLambda(
    private val leading: TwoArgFunction<RenderContext, Int, Unit>,
    private val modifier: LayoutModifier,
    private val trailing: TwoArgFunction<RenderContext, Int, Unit>,
    private val scopedContent: ThreeArgFunction<ContentScope, RenderContext, Int, Unit>,
    private val firstSize: Float,
    private val secondSize: Float,
    private val style: FieldStyle,
    private val options: FieldOptions,
    private val behavior: FieldBehavior,
    private val changed: Int,
    private val defaults: Int,
) : ArityLambda<Unit>(2), TwoArgFunction<RenderContext, Int, Unit> {

    /**
     * The passed flags are ignored; render rebuilds the flags from the captured changed value
     * instead.
     */
    override fun invoke(context: RenderContext, flags: Int) {
        render(context, flags)
    }

    fun render(context: RenderContext, flags: Int) {
        // The captured arguments are passed through in their original order. The lowest bit of
        // changed is set before ChangedFlags.update, and defaults is forwarded unchanged.
        TextField(
            leading, modifier, trailing, scopedContent, firstSize, secondSize, style, options, behavior,
            context, ChangedFlags.update(changed or 1), defaults,
        )
    }
}
