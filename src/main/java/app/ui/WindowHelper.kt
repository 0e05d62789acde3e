/*
 * Default window callbacks. They send visible-frame queries to the view and layout updates to the
 * window manager, and they ignore size changes. The class is open, so subclasses can replace any
 * of these.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

open class WindowHelper : WindowCallbacks {
    /**
     * Does nothing by default; subclasses override it to react to size changes.
     */
    override fun onSizeChanged(view: View, w: Int, h: Int) {}

    override fun getVisibleDisplayFrame(view: View, rect: Rect) {
        view.getWindowVisibleDisplayFrame(rect)
    }

    override fun updateViewLayout(
        windowManager: WindowManager,
        view: View,
        layoutParams: ViewGroup.LayoutParams
    ) {
        windowManager.updateViewLayout(view, layoutParams)
    }
}
