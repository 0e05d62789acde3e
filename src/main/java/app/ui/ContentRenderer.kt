/*
 * Captures layout, color and alpha settings, and when invoked with a composer forwards them to
 * LayoutEmitter.emit along with the policy taken from the scoped state.
 */
package app.ui

internal class ContentRenderer(
    private val state: ScopedState,
    private val start: Float,
    private val end: Float,
    private val enabled: Boolean,
    private val modifier: ArrangementSpec?,
    private val colorA: Long,
    private val colorB: Long,
    private val sizeA: Float,
    private val sizeB: Float,
    private val content: BinaryFunction2<Composer, Int, Unit>,
    private val layoutContent: Function3<WeightScope, Composer, Int, Unit>,
) : BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The policy is read from state on every invocation rather than at construction; colorA
        // and sizeA feed the selected values, colorB and sizeB the unselected ones.
        LayoutEmitter.emit(
            scope = state.policy(),
            start = start,
            end = end,
            layoutRtl = enabled,
            layoutModifier = modifier,
            selectedColor = colorA,
            unselectedColor = colorB,
            selectedAlpha = sizeA,
            unselectedAlpha = sizeB,
            content = content,
            indicator = layoutContent,
            composer = p1,
        )
    }
}
