package app.ui

/** Where the sign screen's flow stands ([SignFlowController]'s table, [ProviderBundle]). */
enum class SignPhase {
    INITIAL, CONNECTING, LOADING, RESTARTING, PREPARING, IDLE, PIN_INPUT, CARD_READING, SCANNING, VERIFYING, CONFIRMING,
    WAITING, RETRYING, SIGNING, AUTHENTICATING, BIOMETRIC_CHECK, BIOMETRIC, BIOMETRIC_PROMPT, CANCELLING, CLOSING,
    FAILED, FINISHED;

    companion object {
        /** The table's markers (ThemeHolder): no phase, so a row matches only its own phase and always sets its target. */
        @JvmField val phaseA: SignPhase? = null
        @JvmField val phaseB: SignPhase? = null
        @JvmField val phaseC: SignPhase? = null
    }
}
