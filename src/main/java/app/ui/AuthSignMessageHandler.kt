/*
 * Interface whose default handle passes every Message unchanged to onReceivedShowAuthSignMessage.
 */
package app.ui

import android.os.Message

interface AuthSignMessageHandler {
    fun onReceivedShowAuthSignMessage(message: Message)

    fun handle(message: Message) = onReceivedShowAuthSignMessage(message)
}
