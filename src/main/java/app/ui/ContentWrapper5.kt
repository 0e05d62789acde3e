/*
 * Composer callback that resolves the captured spacing against the resizable and constrained-size
 * flags, then renders the wrapped block with the given alignment.
 */
package app.ui

internal class ContentWrapper5(
    private val spacing: SpacingValues,
    private val resizable: Boolean,
    private val constrainedSize: Boolean,
    private val alignment: FormatConfig,
    private val composeBlock: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Passes 0 as the change flags, so the incoming changed value is not forwarded.
        ComposableBlock(spacing.resolve(resizable, constrainedSize), alignment, composeBlock, composer, 0)
    }
}
