package app.ui

/**
 * The events of the fingerprint activation's machine (FingerprintActivationHandler): the code submitted (START), the
 * core's request to sign (REQUEST_RECEIVED), a wrong code (RETRY), a blocked identity (LOCKED_OUT), the next step of
 * giving up (NEXT), the request stopped (AUTH_STOPPED), the finger accepted (CONFIRM), the core's success (SUCCESS).
 */
enum class FlowState {
    START, REQUEST_RECEIVED, RETRY, LOCKED_OUT, NEXT, AUTH_STOPPED, CONFIRM, SUCCESS, DISMISS
}
