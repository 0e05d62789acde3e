/*
 * Holds a float in a Compose state cell, next to a fixed layout, a spec and a replaceable handler.
 */
package app.ui

class FloatStateHolder(
	val layout: Settings6,
	val spec: Base64Variant,
	initialState: Float = 0f,
	var handler: ConstraintsScope = HandlerDefaults.create(),
) {
	companion object {
		const val COUNT = 8
	}

	private val state = mutableFloatStateOf(initialState)

	/**
	 * Reads and writes go straight to the state cell, so Compose readers see each change.
	 */
	var stateValue: Float
		get() = state.floatValue
		set(value) {
			state.floatValue = value
		}
}
