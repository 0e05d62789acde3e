/*
 * A composable lambda that passes its two slot lambdas and its modifier to
 * SpacingTokens.drawLayout, using the Composer it is called with and ignoring its Int argument.
 */
package app.ui

internal class ComposableSlotRenderer(
    private val first: (Context2, Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val second: (Context2, Composer, Int) -> Unit,
    private val arrangement: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        renderSlot(p1, p2)
    }

    fun renderSlot(composer: Composer, @Suppress("UNUSED_PARAMETER") extra: Int) {
        // `arrangement or 1` sets the lowest bit before FlagUtils2.of, so 4 becomes 5. flags is
        // passed on unchanged.
        SpacingTokens.drawLayout(
            first,
            modifier,
            second,
            composer,
            FlagUtils2.of(arrangement or 1),
            flags
        )
    }
}
