package app.ui

import android.os.Handler
import android.os.Message
import support.StartupMessages

/**
 * The start page's message handler (its Handler's callback): hands the messages to the screen ([messages]) and keeps
 * the start-up's state: whether a dialog of the queue is up (busy), whether a request waits (pending), whether a
 * session runs. While the screen may not go on ([contract]), a message waits there as a delayed one.
 */
class StartupMessageHandler(
    private val messages: StartupMessages,
    private val contract: StartupContract,
    private val controller: ActivityController,
) : Handler.Callback {
    /** Messages of the handler's own. */
    enum class Code(private val what: Int) {
        /** The dialog queue has nothing left to show. */
        COMPLETE(1000);

        fun code(): Int = what
    }

    private var busy = false
    private var pending = false
    private var sessionRunning = false

    fun isBusy(): Boolean = busy

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun isPending(): Boolean = pending

    fun markPending() {
        pending = true
    }

    fun isSessionRunning(): Boolean = sessionRunning

    fun startSession() {
        sessionRunning = true
    }

    /** The session's load is over: the screen is told. */
    fun finishSession() {
        sessionRunning = false
        messages.onSessionLoadDone()
    }

    fun resetState() {
        busy = false
        pending = false
    }

    /** Drops the screen's own dialog. */
    fun resetAction() {
        controller.dismiss()
    }

    /** Leaves the screen's own dialog hidden until the next start-up. */
    fun resetLater() {
        controller.hideDialog()
    }

    /** Shows the screen's own dialog again. */
    fun refresh() {
        controller.showDialog()
    }

    /** Starts over: the state goes and what was pending is dropped. */
    fun restart() {
        resetState()
        sessionRunning = false
        contract.clearPending()
    }

    /** The dialog queue is empty; [notify] tells the screen so with a [Code.COMPLETE] message. */
    fun onQueueEmpty(notify: Boolean) {
        busy = false
        if (notify) messages.onStartupMessage(Message.obtain(null, Code.COMPLETE.code()))
    }

    override fun handleMessage(msg: Message): Boolean {
        if (!contract.isEnabled()) {
            contract.handleDelayed(msg)
        } else {
            messages.onStartupMessage(msg)
        }
        return true
    }

    companion object {
        const val MSG_ENROLL_STOP = 9

        @JvmField
        val COMPLETE = Code.COMPLETE

        @JvmStatic
        fun stopMessageCode(): Int = MSG_ENROLL_STOP

        /** The code a link's start hands the bridge (BankIdBridge.setCode): none is known of its own, so none. */
        @JvmStatic
        fun getDefaultCode(): String? = null
    }
}
