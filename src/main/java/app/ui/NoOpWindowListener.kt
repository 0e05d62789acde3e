package app.ui

import android.view.View
import android.view.Window

open class NoOpWindowListener : WindowListener {
    /** No-op implementation. */
    override fun onTransition(
        primary: Dimensions,
        secondary: Dimensions,
        win: Window,
        view: View,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
    ) = Unit

    /** No-op implementation. */
    override fun onDetached(win: Window) = Unit
}
