/*
 * Forwards each emitted value to the activity as a StepUpState; any other value makes the cast
 * fail.
 */
package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity

class StepUpNavigator<T>(val activity: StepUpNavigatingActivity) : Handler4<T> {

	suspend fun emitState(state: StepUpState) {
		StepUpNavigatingActivity.onStateChange(activity, state)
	}

	override suspend fun emit(state: T) {
		emitState(state as StepUpState)
	}
}
