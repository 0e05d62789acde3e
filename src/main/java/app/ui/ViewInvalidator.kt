/*
 * Tells a view's parent, if it has one, that the view was invalidated, passing the view as both
 * child and target.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

object ViewInvalidator {
    fun invalidateAncestors(view: AndroidComposeView) {
        val parent = view.parent ?: return
        parent.onDescendantInvalidated(view, view)
    }
}
