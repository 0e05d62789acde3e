/*
 * Visits tree nodes and records each matching node in the holder, stopping the traversal at the
 * first match that is final.
 */
package app.ui

internal class VisibilityFilter(private val found: Holder<TreeNode>) : LambdaBase<TraversalAction>(1),
    (TreeNode) -> TraversalAction {

    override fun invoke(node: TreeNode): TraversalAction {
        val result = TraversalAction.PROCEED
        if (TreeNode.matches(node)) {
            found.value = node
            if (node.isFinal()) {
                return TraversalAction.STOP
            }
        }
        return result
    }
}
