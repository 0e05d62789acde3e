package app.ui

/** The native request a screen works on, the request waiting to be answered, and the messages it shows. */
class ScreenSession {
    private var request: FaceStepUpSession? = null
    private var pending: PendingAuthRequest? = null
    private var message: NativeMessage? = null
    private var pendingMessage: NativeMessage? = null
    private var running = false
    private val statusHolder = StatusHolder()

    /** A request is under way: a new one is not taken. */
    fun isBusy(): Boolean = running
    fun setRunning(running: Boolean) { this.running = running }
    fun setRequest(request: FaceStepUpSession?) { this.request = request; running = request != null }
    fun setPending(pending: PendingAuthRequest?) { this.pending = pending }
    fun getMessage(): NativeMessage? = message
    fun setMessage(message: NativeMessage?) { this.message = message }
    fun getPendingMessage(): NativeMessage? = pendingMessage
    fun setPendingMessage(message: NativeMessage?) { pendingMessage = message }
    fun getStatusHolder(): StatusHolder = statusHolder

    /** Drops the request and the messages; a request still waiting is released. */
    fun reset() {
        pending?.release()
        pending = null
        request = null
        message = null
        pendingMessage = null
    }

    /** The screen's status flag (0 when the screen shows again). */
    class StatusHolder {
        private var flag = 0
        fun setFlag(flag: Int) { this.flag = flag }
    }
}
