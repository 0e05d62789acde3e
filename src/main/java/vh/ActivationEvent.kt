package vh

/** A button of the one-time code screen's action row. */
enum class ActivationEvent {
    CANCEL, RESEND, RESTART;

    fun isCancel(): Boolean = this == CANCEL

    fun isResend(): Boolean = this == RESEND

    fun isRestart(): Boolean = this == RESTART
}
