package app.ui

import android.view.Window

/**
 * [StatusBarStyler] that lets the window lay out into the display cutout.
 */
open class DisplayCutoutHelper : StatusBarStyler() {
    override fun applyCutout(window: Window) {
        val attrs = window.attributes
        // 1 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attrs.layoutInDisplayCutoutMode = 1
    }
}
