package app.ui

/** The sign screen's state machine over [SignFlowController]'s table; it starts in the first row's phase. */
class ProviderBundle(transitions: Array<out StateMachine3<SignPhase?, SignStep?>>) :
    StateMachine<Any?, SignPhase?, SignStep?>(transitions) {

    fun currentPhase(): SignPhase = state!!

    /** Runs the row for [step] in the current phase, if there is one. */
    fun handle(step: SignStep) = onEvent(step)

    fun moveTo(phase: SignPhase) = setState(phase)
}
