/*
 * Lets window content draw behind translucent status and navigation bars. It ignores the bar
 * styles, the view and both dark-content flags it receives.
 */
package app.ui

import android.view.View
import android.view.Window
import android.view.WindowManager

class EdgeToEdgeStyle : NoOpWindowListener() {
	override fun applyStyle(
		statusBarStyle: DrawableSpec,
		navigationBarStyle: DrawableSpec,
		window: Window,
		view: View,
		statusBarDarkContentEnabled: Boolean,
		navBarDarkContentEnabled: Boolean
	) {
		WindowDecor.setFitsSystemWindows(window, false)
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
	}
}
