/*
 * Forwards each content position to the handler that is unwrapped from the held toggle state.
 */
package app.ui

class StepUpEventLambda(val stepUpState: ToggleStateHolder) : SingleArgFunction<ContentPosition, Unit> {

	override fun invoke(p1: ContentPosition) = onPosition(p1)

	fun onPosition(position: ContentPosition) {
		ToggleStateHolder.unwrap(stepUpState).handle(position)
	}
}
