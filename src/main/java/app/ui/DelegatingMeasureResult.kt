/*
 * Delegates Dimensions to measurable but places content's children inside an ItemTree.enter/exit
 * pair for index.
 */
package app.ui

private class DelegatingMeasureResult(
    private val measurable: Dimensions,
    private val tree: ItemTree,
    private val index: Int,
    private val content: Dimensions
) : Dimensions by measurable {
    override fun placeChildren() {
        ItemTree.enter(tree, index)
        content.placeChildren()
        ItemTree.exit(tree)
    }
}
