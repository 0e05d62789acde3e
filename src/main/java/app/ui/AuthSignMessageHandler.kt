package app.ui

import android.os.Message

internal interface AuthSignMessageHandler {
    fun onReceivedShowAuthSignMessage(message: Message)

    fun handle(message: Message)
}
