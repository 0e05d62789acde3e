/*
 * Sets a window's system bar appearance: it turns edge-to-edge off, colors both bars from their
 * styles, then sets the light-bar flags, requesting light status and navigation bars exactly when
 * the matching dark-icon flag is false.
 */
package app.ui

import android.view.View
import android.view.Window

internal open class SystemBarsStyler : DisplayCutoutHelper() {
    @Suppress(names = arrayOf("DEPRECATION"))
    override fun apply(
        statusStyle: FocusStateScope,
        navStyle: FocusStateScope,
        window: Window,
        view: View,
        darkStatusIcons: Boolean,
        darkNavIcons: Boolean
    ) {
        StatusBarStyler.setEdgeToEdge(window, enabled = false)
        window.statusBarColor = statusStyle.color(darkStatusIcons)
        window.navigationBarColor = navStyle.color(darkNavIcons)
        PropertyHelper.ensureFlags(window)
        // Whether the nav style reports zero flags decides the value passed to setLightNav.
        val nightModeApply = navStyle.flags() == 0
        PropertyHelper.setLightNav(window, nightModeApply)
        val controller = WindowInsetsControllerCompat2(window, view)
        controller.setLightStatusBars(!darkStatusIcons)
        controller.setLightNavigationBars(!darkNavIcons)
    }
}
