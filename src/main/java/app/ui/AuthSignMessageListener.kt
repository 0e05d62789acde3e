package app.ui

import android.os.Message

/** A screen that takes the core's show-sign (5, 6) and error (11) messages from its queue handler. */
interface AuthSignMessageListener {
    fun onReceivedShowAuthSignMessage(msg: Message)

    fun onReceivedShowErrorMessage(msg: Message)
}
