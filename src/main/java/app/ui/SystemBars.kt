package app.ui

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** The camera screens' system bars: content drawn behind them, light icons over the camera, no scrim. */
object SystemBars {
    @JvmStatic
    fun applyFullscreen(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    @JvmStatic
    fun applyLightIcons(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
    }

    /** The bars' background: black at [alpha] (0 clear, 1 opaque). */
    @JvmStatic
    fun setScrimAlpha(activity: Activity, alpha: Float) {
        val color = Color.argb((alpha * 255).toInt(), 0, 0, 0)
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color
        @Suppress("DEPRECATION")
        activity.window.navigationBarColor = color
    }
}
