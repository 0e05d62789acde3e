/*
 * Sets both a View's focusability and its default focus highlight in one call.
 */
package app.ui

import android.view.View

object FocusHelper {
    fun setFocusState(view: View, focusable: Int, defaultFocusHighlightEnabled: Boolean) {
        view.setFocusable(focusable)
        view.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled)
    }
}
