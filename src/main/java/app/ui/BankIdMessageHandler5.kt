/*
 * Routes incoming Android messages for a BankIDActivity by their what code and returns true for
 * each code it handles, passing any other code to the parent handler. Display codes go to the
 * viewer, while code 11 pushes the message onto the message store and reacts to the store's top
 * entry, often by opening a dialog. Codes 14 and 16 deliver a response or null to the store. The
 * auth code records the request's state in pendingState, which cancelIfPending later reads.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue

abstract class BankIdMessageHandler5(
    val activity: BankIDActivity,
    open val dispatchTarget: DispatchTarget,
    open val viewer: AuthSignCallback
) : ActivityMessageHandler3(activity) {

    /**
     * Starts at -1, so cancelIfPending does nothing until an auth request stores a positive state.
     */
    var pendingState = -1

    override fun handleMessage(message: Message): Boolean {
        return when {
            message.what == 5 || message.what == 6 -> {
                viewer.onReceivedShowAuthSignMessage(message)
                true
            }
            message.what == 11 -> {
                dispatchMessage(message)
                true
            }
            message.what == 14 -> {
                messageStore().deliver(ResponseEvent(message))
                resetPending()
                true
            }
            message.what == 16 -> {
                clearPending()
                messageStore().deliver(null)
                activity.onError(message)
                true
            }
            message.what == 20 -> {
                dispatchTarget.setFlag(message.arg1)
                // setFlag receives any arg1 value, but the viewer refreshes only when arg1 is 1.
                if (message.arg1 == 1) {
                    viewer.refresh()
                }
                true
            }
            // Branches are tested in order, so if authCode() returned 5, 6, 11, 14, 16 or 20, the
            // earlier branch would take the message.
            message.what == authCode() -> {
                val handle = message.obj as NativeHandle
                handleAuthRequest(handle)
                true
            }
            else -> super.handleMessage(message)
        }
    }

    private fun dispatchMessage(message: Message) {
        messageStore().push(NativeMessage(message))
        val top = messageStore().peek()
        // With an empty store the hash is 0, so any dialog opened below gets request code 0.
        val hash = if (top == null) 0 else top.hashCode()
        // Unless the activity handles the top message itself, react to its code
        if (!activity.onReceiveWorker(top)) {
            val code = top?.code()
            when {
                code == 1 -> cancelIfPending()
                code == 5 -> activity.finishFlow(null)
                code == 14 -> activity.buildDialog(146).setStyle(DialogStyle.ERROR).setRequestCode(hash)
                    .show(activity)
                code == 18 -> activity.buildDialog(154).setStyle(DialogStyle.ERROR).setRequestCode(hash)
                    .show(activity)
                code == 19 -> activity.buildDialog(155).setRequestCode(hash).show(activity)
                code == 20 -> activity.buildDialog(156).setRequestCode(hash).show(activity)
                code == 6 -> activity.buildDialog(147).setRequestCode(hash).show(activity)
                code == 8 -> activity.buildDialog(108).setRequestCode(hash).show(activity)
                else -> {
                    top?.code()
                    activity.buildDialog(128).setRequestCode(hash).show(activity)
                }
            }
        }
    }

    private fun handleAuthRequest(request: NativeHandle) {
        pendingState = request.state()
        viewer.showPending(request)
    }

    open fun cancelIfPending() {
        if (pendingState > 0) {
            viewer.cancel()
        }
    }

    companion object {
        /**
         * Read once, when the companion object is initialized.
         */
        private val AUTH_CODE = UiMessageQueue.authMessageCode()

        @JvmStatic
        fun authCode(): Int {
            return AUTH_CODE
        }
    }
}
