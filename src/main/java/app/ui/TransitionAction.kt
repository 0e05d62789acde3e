package app.ui

/**
 * A transition's action in the fingerprint activation's table: one of [handler]'s steps by number (0 progress while
 * the core checks the code, 2 the reader for the core's request, 3 the signature checked, 4 the flow completed; 1 the
 * step that the new state asks for).
 */
class TransitionAction(private val handler: FingerprintActivationHandler, private val step: Int) : StateMachine3.Action {
    override fun execute() = when (step) {
        0 -> FingerprintActivationHandler.displayProgress(handler)
        2 -> FingerprintActivationHandler.launchFingerprint(handler)
        3 -> FingerprintActivationHandler.checkAuthRequest(handler)
        4 -> FingerprintActivationHandler.finishFlow(handler)
        else -> FingerprintActivationHandler.onResumeCheck(handler)
    }
}
