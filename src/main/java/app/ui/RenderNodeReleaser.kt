package app.ui

import android.view.RenderNode

/**
 * Utility for releasing RenderNode resources.
 */
object RenderNodeReleaser {
    fun release(node: RenderNode) {
        node.destroyDisplayListData()
    }
}
