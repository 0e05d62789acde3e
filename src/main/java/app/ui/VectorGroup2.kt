/*
 * Keeps the latest node list and forwards it to every child of the split controller on each
 * change.
 */
package app.ui

internal class VectorGroup(private val splitController: SplitController) : ListListener {
    var nodes: List<VectorNode>? = null

    override fun onNodesChanged(nodes: List<VectorNode>) {
        this.nodes = nodes

        splitController.children().forEach { child ->
            child.updateNodes(nodes)
        }
    }

}
