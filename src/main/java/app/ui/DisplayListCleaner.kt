/*
 * Releases a render node's display list data through a stateless helper.
 */
package app.ui

import android.view.RenderNode

object DisplayListCleaner {
    fun clean(node: RenderNode) {
        node.destroyDisplayListData()
    }
}
