/*
 * Holds a full set of layout arguments so a two-argument callback can later re-render
 * LayoutContent with the WidthGuard it receives.
 */
package app.ui

class LayoutCallbackInvoker(
    private val modifier: Modifier,
    private val state: LayoutState,
    private val transform: ArrayTransform,
    private val transformer: Transformer2,
    private val width: Int,
    private val height: Int,
    private val overflow: LayoutOverflow,
    private val block: Function3<LayoutModifierScope2, WidthGuard, Int, Unit>,
    private val invoke: Int,
    private val buildComparator: Int,
) : BinaryFunction2<WidthGuard, Int> {
    override fun invoke(top: WidthGuard, bottom: Int): Unit {
        // The Int argument is ignored, and invoke is OR-ed with 1 so its lowest bit is always set
        // before RecomposeFlags.update.
        LayoutContent.render(
            modifier, state, transform, transformer, width, height, overflow, block, top,
            RecomposeFlags.update(invoke or 1), buildComparator
        )
    }
}
