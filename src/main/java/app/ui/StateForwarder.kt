/*
 * Forwards each received FlowItem to the emitter held in state's current value.
 */
package app.ui

class StateForwarder(
    @JvmField val state: LiveDataOutput<Callback3<FlowItem>>
) : LambdaBase(1), Function1<FlowItem, Unit> {
    override fun invoke(p1: FlowItem) { emit(p1) }

    fun emit(value: FlowItem) { this.state.value.emit(value) }
}
