/*
 * On any call, sets the trigger to Unit, then moves the phase from IDLE to ACTIVE; other phases
 * stay.
 */
package app.ui

class StateUpdater2(
    private val trigger: MutableValueHolder<Unit>,
    private val state: ValueHolder24<Phase>
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        update()
    }

    private fun update() {
        trigger.value = Unit

        if (state.value == Phase.IDLE) {
            state.value = Phase.ACTIVE
        }
    }
}
