/*
 * Forwards each invoked event to onEvent, which registers the accessibility manager with the state
 * only on ON_RESUME.
 */
package app.ui

import android.view.accessibility.AccessibilityManager

class AccessibilityLifecycleObserver(
    @JvmField val accessibilityState: AccessibilityState,
    @JvmField val accessibilityManager: AccessibilityManager
) : LambdaBase(1), SingleArgFunction<Any?, Unit> {
	override fun invoke(p1: Any?): Unit {
		// The unchecked cast throws if the argument is not an ActionSpec.
		this.onEvent(p1 as ActionSpec)
	}
    fun onEvent(event: ActionSpec) {
        if (event == ActionSpec.ON_RESUME) {
          this.accessibilityState.register(accessibilityManager)
        }

    }

}
