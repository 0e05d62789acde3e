/*
 * Declares callbacks for an auth-sign flow's message display, result, cancellation and timeout.
 */
package app.ui

import android.os.Message

interface AuthSignCallback {
    fun onReceivedShowAuthSignMessage(message: Message)

    fun onAuthSignResult(nativeHandle1: NativeHandle)

    fun onAuthSignCancelled()

    fun onAuthSignTimeout()
}
