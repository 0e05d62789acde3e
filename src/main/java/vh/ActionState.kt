package vh

/** Which of the action row's buttons can be clicked. */
class ActionState(private val cancel: Boolean, private val resend: Boolean, private val restart: Boolean) {
    fun isCancelEnabled(): Boolean = cancel

    fun isResendEnabled(): Boolean = resend

    fun isRestartEnabled(): Boolean = restart
}
