/*
 * Applies a snap-to-step mutation, built from the captured range and slider state, to a value
 * store, and clears the store first when not animated.
 */
package app.ui

internal class ToggleLambda(
    private val animated: Boolean,
    private val range: SortedRange<Float>,
    private val state: SliderState2,
) : SingleArgFunction<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        toggle(p1)
    }

    private fun toggle(updateState: ValueStore) {
        if (!animated) {
            ComposeDsl.clear(updateState)
        }
        ComposeDsl.update(
            state = updateState,
            mutation = SnapToStepFunction(range, state),
        )
    }
}
