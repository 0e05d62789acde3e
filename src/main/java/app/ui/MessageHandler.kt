/*
 * Declares the contract for a component driven by lifecycle callbacks, Android Message handling, a
 * readiness check, level changes and an integer-coded dispatch.
 */
package app.ui

import android.os.Message

internal interface MessageHandler {
    fun dispatch(kind: Int, vararg args: Any?): Any?

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    fun notifyFinished()

    fun isReady(): Boolean

    fun onLevelChanged(level: Int)

    fun handleMessage(msg: Message)

    fun consumeMessage(msg: Message): Boolean

    fun sendMessage(msg: Message)

    fun refresh()
}
