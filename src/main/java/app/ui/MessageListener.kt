package app.ui

import android.os.Message

/**
 * A screen that takes its own handler's messages: the native handle an identity observer hands over, a queue
 * message for the screen, and the screen's mode (the code a message dialog's answer sets).
 */
interface MessageListener {
    fun onNativeRequest(nativeHandle: NativeHandle)

    fun onMessage(message: Message)

    fun onCode(code: Int)

    fun getState(): Int

    fun onEventPosted()
}
