package vh

/** What the one-time code screen's host does for its buttons. */
interface ActivityCallbacks {
    fun cancelFlow(event: ActivationEvent)

    fun restartOtp(event: ActivationEvent)

    /** Asks for a new code, sent to [option]. */
    fun resendOtp(option: String?)
}
