/*
 * Adapts an accessibility node-provider API onto TreeNode, passing lookups, actions and events to
 * TreeNode's static helpers. getItem maps direction 1 to the last child and direction 2 to the
 * first child, and both go through getRootItem.
 */
package app.ui

import android.os.Bundle

internal class TreeNodeAdapter(private val node: TreeNode) : SessionProvider() {
    override fun getItem(direction: Int): AccessibilityNodeInfoCompat? {
        return when (direction) {
            // Integer.MIN_VALUE from getLastChild yields null; direction 2 has no such check, and
            // any other direction throws.
            1 -> if (TreeNode.getLastChild(node) == Integer.MIN_VALUE) {
                null
            } else {
                getRootItem(TreeNode.getLastChild(node))
            }
            2 -> getRootItem(TreeNode.getFirstChild(node))
            else -> throw IllegalArgumentException(
                StringHelper.formatMessage(CryptoUtils.decode("", (RandomSource2.nextValue() xor 0x29e5).toShort()), direction))
        }
    }

    override fun getRootItem(virtualViewId: Int): AccessibilityNodeInfoCompat {
        val child = TreeNode.getChild(node, virtualViewId)

        // While focus caching is on, fetching the id that matches the first or last child passes
        // the fetched node to setFirstChild or setLastChild before it is returned.
        if (TreeNode.isCachingFocus(node)) {
            if (virtualViewId == TreeNode.getFirstChild(node)) {
                TreeNode.setFirstChild(node, child)
            }
            if (virtualViewId == TreeNode.getLastChild(node)) {
                TreeNode.setLastChild(node, child)
            }
        }
        return child
    }

    override fun performAction(virtualViewId: Int, direction: Int, arguments: Bundle?): Boolean {
        return TreeNode.performAction(node, virtualViewId, direction, arguments)
    }

    override fun sendEvent(virtualViewId: Int, child: AccessibilityNodeInfoCompat, focusStrategy: String, arguments: Bundle?) {
        TreeNode.sendEvent(node, virtualViewId, child, focusStrategy, arguments)
    }
}
