/*
 * Styles an activity's system bars. `applyBarStyles` tests each `DrawableSpec` predicate against
 * the decor view's resources and takes the preset styler, or picks one by SDK level. It then
 * passes both specs and both results to `applyStyles`, and calls `finish` afterwards.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity

object SystemBarStyler {

	var styler: StyleApplier? = null

	val lightScrim = Color.argb(230, 255, 255, 255)
	val darkScrim = Color.argb(128, 27, 27, 27)

	fun prepare() {
	}

	fun release() {
	}

	fun applyDefaultStyles(activity: ComponentActivity) {
		applyBarStyles(activity)
	}

	fun applyWithLightStyle(activity: ComponentActivity, lightStyle: DrawableSpec) {
		applyBarStyles(activity, lightStyle = lightStyle)
	}

	fun applyBarStyles(
		activity: ComponentActivity,
		lightStyle: DrawableSpec = DrawableSpec.ofPredicate(0,0),
		darkStyle: DrawableSpec = DrawableSpec.ofPredicate(lightScrim, darkScrim)
	) {

		val view = activity.window.decorView
		val resources = view.resources

		val lightAllowed = lightStyle.predicate(resources)
		val darkAllowed = darkStyle.predicate(resources)

		// When no styler is preset, a new one is built on each call and is not stored back.
		val styler = styler ?: when {
			Build.VERSION.SDK_INT >= 30 -> CutoutApplier()
			Build.VERSION.SDK_INT >= 29 -> SystemBarsStyler()
			else -> DisplayCutoutHelper()
		}

		styler.applyStyles(
			lightStyle,
			darkStyle,
			activity.window,
			view,
			lightAllowed,
			darkAllowed
		)

		styler.finish(activity.window)
	}
}
