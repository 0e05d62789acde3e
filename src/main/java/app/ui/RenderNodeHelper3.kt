/*
 * Discards the display list held by a given RenderNode.
 */
package app.ui

import android.view.RenderNode

internal object RenderNodeHelper3 {
    fun discard(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
