package app.ui

import android.os.Message

/** The core's messages that the settings screen answers by opening the screen of a flow. */
interface SettingsMessageListener {
    fun onReceivedShowAuthSignMessage(message: Message)
    fun onReceivedFlowMessage(message: Message)
    fun onReceivedHistoryMessage(message: Message)
    fun onReceivedIdCardMessage(message: Message)
}
