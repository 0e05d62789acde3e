package app.ui

import android.os.Message

internal interface MessageListener : AuthSignCallback {
    override fun onReceivedShowAuthSignMessage(message: Message)

    override fun onNativeHandle(handle: NativeHandle)

    override fun onDismiss()

    override fun onCancel()

    fun onMessage(message: Message)

    override fun handleEvent(what: Int, vararg args: Any?): Any?
}
