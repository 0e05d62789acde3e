/*
 * Each call builds a fresh root from the node, checks it, and converts its resolved item.
 */
package app.ui

internal class ResultProvider(private val node: PathNode)
    : () -> FlowItem {
    override fun invoke(): FlowItem {
        val root = node.createRoot()
        Objects2.checkNode(root)
        return root.resolveItem().toFlowItem()
    }
}
