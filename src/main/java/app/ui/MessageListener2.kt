package app.ui

import android.os.Message

interface MessageListener2 {
    fun onReceivedShowAuthSignMessage(msg: Message)

    fun handleMessage(msg: Message)

    fun dispatch(i: Int, vararg args: Any?): Any?
}
