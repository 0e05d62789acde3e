/*
 * Carries the measured size and alignment lines, and places children by running a caller-given
 * function in a placement scope.
 */
package app.ui

class LayoutResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<SpanKey, Int>,
    override val placementBlock: (DensityScope3) -> Unit,
    private val host: PageLayout,
    private val node: ItemTree,
    private val placeFunc: (Canvas2) -> Unit
) : Dimensions {
    override fun placeChildren() {
        // When the host is active and the node's coordinator has a lookahead, the lookahead's
        // scope is used; otherwise the coordinator's own scope is used.
        if (host.isActive) {
            val lookahead = ItemTree.nodeOf(node).coordinator().lookahead()
            if (lookahead != null) {
                placeFunc(lookahead.placementScope())
                return
            }
        }
        placeFunc(ItemTree.nodeOf(node).coordinator().placementScope())
    }
}
