package app.ui

import android.os.Message

/**
 * Extends AuthSignCallback with onUserCancel and redeclares its handlers for messages, state
 * changes, errors, timeouts and results.
 */
public interface ShowAuthSignCallback : AuthSignCallback {
    override fun onReceivedShowAuthSignMessage(message: Message)
    public fun onUserCancel()
    override fun onStateChanged(state: CallbackHolder2)
    override fun onError()
    override fun onTimeout()
    override fun onResult(code: Int, vararg args: Any?): Any?
}
