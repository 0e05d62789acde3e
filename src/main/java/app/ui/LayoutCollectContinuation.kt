/*
 * Collects the node's flow into a reducer that shares three fresh ValueRef holders and the node.
 */
package app.ui

internal suspend fun collectLayout(node: DrawingNode) {
    val variants = ValueRef()
    val attrs = ValueRef()
    val items = ValueRef()
    DrawingNode.flowFor(node).toFlow().collect(LayoutFlowReducer(variants, attrs, items, node))
}
