/*
 * Receives Android messages, with a separate method for show-auth-sign messages.
 */
package app.ui

import android.os.Message

interface MessageListener2 {
    fun onReceivedShowAuthSignMessage(msg: Message)

    fun onReceivedMessage(msg: Message)
}
