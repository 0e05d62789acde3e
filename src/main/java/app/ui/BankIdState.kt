/*
 * Combines a plain message handler with the AuthSignCallback methods, which are redeclared here,
 * so every implementer handles both.
 */
package app.ui

import android.os.Message

interface BankIdState : AuthSignCallback {
    fun onMessage(message: Message)
    override fun onReceivedShowAuthSignMessage(message: Message)
    override fun onEvent(code: Int, vararg args: Any?): Any?
    override fun onResult(handle: NativeHandle)
    override fun onClose()
    override fun onDismiss()
}
