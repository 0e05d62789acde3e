/*
 * Dispatches Android Messages for a signing screen by their what code. Most codes go straight to
 * the presenter. Display and status messages update the view model and may open dialogs, and
 * unknown codes fall back to ActivityHandler. Every message first releases its what id in
 * UiMessageQueue. The activity passed in must be a SignIdleActivity or construction throws, and
 * results arrive under an id allocated once per class load.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.SignIdleActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue

class SignIdleMessageHandler(
    activity: BankIDActivity,
    private val presenter: AuthMessageHandler
) : ActivityHandler(activity) {

    /**
     * This narrows the constructor's BankIDActivity so SignIdleActivity-only methods can be
     * called; any other subclass throws IllegalArgumentException.
     */
    private val activity: SignIdleActivity = if (activity is SignIdleActivity) activity else throw IllegalArgumentException()

    /**
     * Feeds the message to the view model, then reads the resulting state. Only when the activity
     * rejects that state is a reaction picked by kind, with -1 as the dialog code when the state
     * is null.
     */
    private fun handleStatusMessage(message: Message) {
        val nativeMessage = NativeMessage(message)
        getViewModel().handle(nativeMessage)

        val state = getViewModel().current()
        if (!activity.isAllowed(state)) {
            val code = state?.code() ?: -1
            when (state?.kind()) {
                1 -> presenter.onError()
                2 -> {
                    getViewModel().settings().setMode(3)
                    activity.dialog(112).withCode(code).show(activity)
                }
                13 -> activity.dialog(146).withCode(code).show(activity)
                14 -> activity.dialog(146).withStyle(DialogStyle.SECONDARY).withCode(code).show(activity)
                18 -> activity.dialog(154).withStyle(DialogStyle.SECONDARY).withCode(code).show(activity)
                19 -> activity.dialog(155).withCode(code).show(activity)
                20 -> activity.dialog(156).withCode(code).show(activity)
                // Kind 5 records an event and closes the activity instead of showing a dialog.
                5 -> {
                    EventLog.record(SignEvent.STATUS_5)
                    activity.close(null)
                }
                3 -> activity.dialog(128).withCode(code).show(activity)
                6 -> presenter.onCancel()
                else -> {
                    state?.kind()
                    activity.dialog(128).withCode(code).show(activity)
                }
            }
        }
    }

    private fun handleDisplayMessage(message: Message) {
        // SignTimer and IdleWatchdog are reset before the message is stored, then
        // onPendingMessageChanged reacts to the new value.
        SignTimer.reset()
        IdleWatchdog.reset()
        val displayMessage = DisplayMessage(message)
        getViewModel().setPendingMessage(displayMessage)
        onPendingMessageChanged()
    }

    override fun handleMessage(message: Message): Boolean {
        // The id is released for every message, including ones passed on to super.
        UiMessageQueue.release(message.what)
        return when (message.what) {
            5, 6 -> {
                presenter.onReceivedShowAuthSignMessage(message); true
            }
            2 -> {
                presenter.onReceivedStartMessage(message); true
            }
            35 -> {
                presenter.onReceivedProgressMessage(message); true
            }
            14 -> {
                handleDisplayMessage(message); true
            }
            16 -> {
                resetState()
                activity.onCancelled(message)
                getViewModel().setPendingMessage(null)
                true
            }
            20 -> {
                val arg1 = message.arg1
                // An arg1 of 1 sets busy, and 2 resets the view then clears busy. Other values
                // change nothing but still count as handled.
                if (1 == arg1) {
                    activity.setBusy(true)
                } else if (2 == arg1) {
                    activity.resetView()
                    activity.setBusy(false)
                }
                true
            }
            11 -> {
                handleStatusMessage(message); true
            }
            34 -> {
                presenter.onReceivedUpdateMessage(message); true
            }
            49 -> {
                presenter.onReceivedInfoMessage(message); true
            }
            47 -> {
                presenter.onReceivedConfirmMessage(message); true
            }
            // Payloads that are not a SignResult are ignored, yet the message is still reported as
            // handled.
            resultMessageWhat -> {
                val obj = message.obj
                if (obj is SignResult) {
                    presenter.onResult(obj)
                }
                true
            }
            else -> super.handleMessage(message)
        }
    }

    companion object {
        // Message id allocated at class load for delivering results to this handler.
        @JvmStatic
        val resultMessageWhat: Int = UiMessageQueue.newMessageId()
    }
}
