package app.ui

/**
 * One row of the fingerprint activation's table for [StateMachine]: in state [from], on [event], the machine goes to
 * [to] and runs [action]. It names no wildcard state or event (StateMachine's null markers).
 */
class StateTransition(
    private val from: FlowEvent,
    private val event: FlowState,
    private val to: FlowEvent,
    private val action: TransitionAction?
) : StateMachine3<FlowEvent?, FlowState?> {
    override fun getFromState(): FlowEvent = from
    override fun getToState(): FlowEvent? = null
    override fun getEvent(): FlowState = event
    override fun getLastEvent(): FlowState? = null
    override fun getInitialState(): FlowEvent = to
    override fun getCurrentState(): FlowEvent? = null
    override fun getTransition(): StateMachine3.Action? = action
}
