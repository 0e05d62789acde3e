/*
 * Forwards to RenderNode.discardDisplayList so the node's recorded drawing commands are released.
 */
package app.ui

import android.view.RenderNode

object RenderNodeHelper {
    fun discardDisplayList(node: RenderNode) {
        node.discardDisplayList()
    }
}
