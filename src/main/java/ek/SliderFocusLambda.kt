/*
 * Configures a slider's ValueStore: focus is turned off only when the slider is disabled, and the
 * snap action bound to the slider state is attached in every case.
 */
package ek

internal class SliderFocusLambda(
    private val enabled: Boolean,
    private val state: SliderState
) : (ValueStore) -> Unit {

    override fun invoke(modifier: ValueStore) {
        if (!enabled) {
            modifier.disableFocus()
        }
        modifier.bindWith(action = SnapValueLambda(state))
    }
}
