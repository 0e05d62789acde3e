/*
 * Starts an action mode of a given type on a view, and refreshes a running mode's content
 * rectangle.
 */
package app.ui

import android.view.ActionMode
import android.view.View

object ActionModeHelper {
    fun startMode(
        view: View,
        callback: ActionMode.Callback,
        type: Int
    ): ActionMode? {
        return view.startActionMode(callback, type)
    }

    fun invalidate(mode: ActionMode) {
        mode.invalidateContentRect()
    }
}
