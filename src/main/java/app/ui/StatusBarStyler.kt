/*
 * Styles the window's system bars from two DrawableSpec values and two light flags.
 */
package app.ui

import android.view.View
import android.view.Window

public open class StatusBarStyler : NoOpWindowListener() {
    override fun onApply(
        statusBarSpec: DrawableSpec,
        navigationBarSpec: DrawableSpec,
        window: Window,
        view: View,
        statusBarLight: Boolean,
        navigationBarLight: Boolean,
    ) {
        WindowCompat2.setDecorFitsSystemWindows(window, false)

        // colorFor gets each flag as passed, while the appearance calls get its negation, so
        // statusBarLight = true sets setAppearanceLightStatusBars(false).
        window.statusBarColor = statusBarSpec.colorFor(statusBarLight)
        window.navigationBarColor = navigationBarSpec.colorFor(navigationBarLight)

        val controller = WindowInsetsControllerCompat2(window, view)
        controller.setAppearanceLightStatusBars(!statusBarLight)
        controller.setAppearanceLightNavigationBars(!navigationBarLight)
    }
}
