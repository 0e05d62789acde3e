package app.ui

import android.os.Message

interface AuthSignCallback {
    fun onReceivedShowAuthSignMessage(message: Message)

    fun onNativeHandle(muslManager: NativeHandle)

    fun onFinish()

    fun onStart()
}
