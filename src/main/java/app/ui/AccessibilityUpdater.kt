/*
 * When the node has no parent, attaches a FocusOwner built from it as its own child on each
 * change.
 */
package app.ui

internal class AccessibilityUpdater(
    private val node: TreeNode,
) : Notifiable {
    override fun onChanged() {
        if (TreeNode.parentOf(node) == null) {
            node.addChild(FocusOwner.attach(node, FlagSet.flag(128)))
        }
    }
}
