/*
 * Dispatches Android messages for a settings activity. Every message's what code is recorded in
 * UiMessageQueue first. Known codes are then routed to the callbacks object, the UiQueue, the
 * session or the activity, and unknown codes go to the base ActivityHandler. Code 11 goes through
 * handleNativeMessage, which stores the message in the session and acts on its code. Result
 * messages keep their result code in a field.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.SettingsActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue

/**
 * Handler that manages UI operations for SettingsActivity.
 */
class SettingsMessageHandler(
    activity: BankIDActivity,
    private val httpGuiMessenger: UiQueue,
    private val authenticationServerCallbacks: MessageCallbacks,
) : ActivityHandler(activity) {

    /**
     * Holds the same activity passed to the base class, typed as SettingsActivity; it is set once
     * in init.
     */
    private val settingsActivity: SettingsActivity

    /**
     * Stays -1 until a MESSAGE_RESULT arrives, and is set back to -1 when that message's obj is
     * not a ResultHolder.
     */
    private var requestCountForAuthCode = -1

    init {
        // Construction fails with IllegalArgumentException for any other activity type.
        if (activity !is SettingsActivity) {
            throw IllegalArgumentException()
        }
        this.settingsActivity = activity as SettingsActivity
    }

    override fun handleMessage(message: Message): Boolean {
        val messageHandled: Boolean
        // Recording happens before dispatch, so codes the base handler deals with are recorded
        // too.
        UiMessageQueue.record(message.what)
        when (message.what) {
            32 -> {
                authenticationServerCallbacks.onReceivedGuiMessage(message)
                messageHandled = true
            }
            5, 6 -> {
                authenticationServerCallbacks.onReceivedShowAuthSignMessage(message)
                messageHandled = true
            }
            11 -> {
                forwardMessage(message)
                messageHandled = true
            }
            14 -> {
                // The event is stored before its state is read back. A state of 2 refreshes the
                // sign state before the activity is told.
                getSession().updateResponseEvent(ResponseEvent(message))
                val responseEvent = getSession().responseState()

                if (responseEvent == 2) {
                    authenticationServerCallbacks.refreshSignState()
                }
                settingsActivity.onResponseUpdated()
                messageHandled = true
            }
            16 -> {
                settingsActivity.onSignResponse(message)
                // Clears the stored response event only after the activity has handled the sign
                // response.
                getSession().updateResponseEvent(null)
                messageHandled = true
            }
            20 -> {
                httpGuiMessenger.updateVisibility(message.arg1)
                // Visibility is updated first. An arg1 of 1 also refreshes the sign state.
                if (message.arg1 == 1) {
                    authenticationServerCallbacks.refreshSignState()
                }
                messageHandled = true
            }
            17 -> {
                authenticationServerCallbacks.onReceivedReady(message.arg1)
                messageHandled = true
            }
            35 -> {
                authenticationServerCallbacks.onReceivedEnableSign(message)
                messageHandled = true
            }
            50 -> {
                //Forward to authenticationServerCallbacks callback
                authenticationServerCallbacks.onReceivedText(message)
                messageHandled = true
            }

            // Both ids come from UiMessageQueue.nextMessageId at companion initialisation. If
            // either equals a literal code listed above, the earlier branch takes the message.
            MESSAGE_RESULT -> {
                //Remember the result code and forward the message to authenticationServerCallbacks callback
                val authCode = if (message.obj is ResultHolder) (message.obj as ResultHolder).resultCode() else -1
                requestCountForAuthCode = authCode
                authenticationServerCallbacks.onReceivedResult(message.obj)
                messageHandled = true
            }

            MESSAGE_VALUE -> {
                authenticationServerCallbacks.onReceivedValue(message.arg1)
                messageHandled = true
            }
            27 -> {
                navigateToIdentity(message.arg1, message.arg2)
                messageHandled = true
            }
            34 ->{
                authenticationServerCallbacks.onReceivedLoginButtonState(message)
                messageHandled = true
            }
            else -> {
                // The result of the base handler becomes this method's return value.
                messageHandled = super.handleMessage(message)
            }
        }
        return messageHandled
    }

    private fun forwardMessage(msg: Message) {
        handleNativeMessage(msg)
    }

    private fun handleNativeMessage(msg: Message) {
        // The message is stored first and read back, so the activity and the code checks see the
        // session's current value.
        run { getSession().updateNativeMessage(NativeMessage(msg)) }

        val nativeMessage = getSession().currentNativeMessage()

        // If the activity consumes the message, nothing else runs and the message stays stored in
        // the session.
        if (settingsActivity.consumeNativeMessage(nativeMessage)) {
            return
        }
        val code = nativeMessage?.let { it.code() }

        // Code 1 calls onNativeAuth, 6 calls onLaunchClient and 5 opens the top frame with null.
        // Any other code, or null, clears the stored message. For example, code 6 passes the first
        // test and fails the second, so it reaches onLaunchClient.
        if (code == null || code != 1) {
            if (code == null || code != 6) {
                if (code == null || code != 5) {
                    nativeMessage?.code()
                    getSession().updateNativeMessage(null)
                    return
                }
                settingsActivity.openTopFrame(null)
                return
            }
            authenticationServerCallbacks.onLaunchClient()
            return
        }
        authenticationServerCallbacks.onNativeAuth()
    }

    private fun navigateToIdentity(authIdentOwnResult: Int, identity: Int) {
        // arg1 arrives as the result and arg2 as the identity.
        handleCallback(authIdentOwnResult, identity)
    }

    private fun handleCallback(result: Int, identityToUse: Int) {
        // A nonzero result sets the user response status to 2 and sends 135 to the activity. A
        // zero result does nothing.
        if (result != 0) {
            getSession().userResponse().updateStatus(2)
            settingsActivity.onResult(135)
        }
    }

    companion object {
        @JvmStatic
        val MESSAGE_RESULT: Int = UiMessageQueue.nextMessageId()

        @JvmStatic
        val MESSAGE_VALUE: Int = UiMessageQueue.nextMessageId()
    }
}
