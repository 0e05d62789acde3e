/*
 * Stores every argument of one render call so the call can be replayed as a (Composer, Int)
 * function. Each invocation forwards the stored values and the given composer to
 * PathBuilderOwner.render.
 */
package app.ui

internal class ComposableLambda5(
    private val content: (BindingHolder, Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val footer: (Composer, Int) -> Unit,
    private val durationMillis: Long,
    private val endMillis: Long,
    private val fraction: Float,
    private val density: Density2,
    private val transition: TextMetrics,
    private val flags: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedBits: Int) {
        PathBuilderOwner.render(
            content,
            modifier,
            footer,
            durationMillis,
            endMillis,
            fraction,
            density,
            transition,
            composer,
            FlagUtils2.updateChangedFlags(flags or 1),
            changed,
        )
    }
}
