package app.ui

/** What happens to the sign screen's flow: the events of [SignFlowController]'s table. */
enum class SignStep {
    START, CANCEL, TIMEOUT, ERROR, FAILURE, REJECTED, DECLINED, ABORTED, BACK, CLOSE, CONFIRM, SIGN, STARTED, RESULT,
    LOAD, RESET, RESTART, REFRESH, WAIT, RETRY, PIN_RETRY, PIN_REQUESTED, CARD_REQUESTED, SCAN_REQUESTED,
    VERIFY_REQUESTED, BIOMETRIC_REQUESTED, BIOMETRIC_SHOWN, BIOMETRIC_FAILED, BIOMETRIC_UNAVAILABLE, EXPIRED, INVALID,
    SHUTDOWN, BLOCKED, UNSUPPORTED, OUTDATED, LOCKED, REVOKED, DISMISSED;

    companion object {
        /** The table's marker (ThemeHolder): no step, so a row matches only its own step. */
        @JvmField val stepA: SignStep? = null
    }
}
