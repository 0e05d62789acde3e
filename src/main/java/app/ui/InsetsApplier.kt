/*
 * Forwards a view's window insets to the given listener and returns whatever insets that listener
 * produces; INSTANCE holds no state.
 */
package app.ui

import android.view.View
import android.view.WindowInsets

class InsetsApplier {

    fun applyInsets(
        listener: View.OnApplyWindowInsetsListener,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        return listener.onApplyWindowInsets(view, insets)
    }

    companion object {
        @JvmField
        val INSTANCE = InsetsApplier()
    }
}
