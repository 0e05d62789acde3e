package app.ui

import android.os.Message

/** The change-security-code screen's handler hands it the identities (the observer's handle) and other messages. */
interface SecurityCodeMessageSink {
    fun setController(innerHandle: NativeHandle)

    fun setPosition(error: Int, retryCount: Int)

    fun handleMessage(msg: Message)
}
