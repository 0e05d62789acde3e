/*
 * Sets the display cutout mode to ALWAYS on each window the styler applies to.
 */
package app.ui

import android.view.Window
import android.view.WindowManager

class CutoutApplier : SystemBarsStyler() {
    override fun applyToWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
