package app.ui

import android.os.Message
import com.weltatro.bus.activities.idcard.IdCardActivationCompleteActivity
import com.weltatro.bus.application.BankIDActivity

/**
 * Activity handler for completing ID card activation.
 * Delegates auth sign messages to [authSignHandler].
 */
class IdCardActivationCompleteHandler(
    private val screen: IdCardActivationCompleteActivity,
    private val authSignHandler: MessageListener2
) : ActivityHandler(screen) {

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            5, 6 -> {
                authSignHandler.onReceivedShowAuthSignMessage(message)
                return true
            }
            11 -> {
                authSignHandler.onReceivedMessage(message)
                return true
            }
            14 -> {
                eventState().setPendingMessage(NativeMessage(message))
                clearPending()
                return true
            }
            16 -> {
                resetState()
                eventState().setPendingMessage(null)
                screen.onReceivedMessage(message)
                return true
            }
        }

        return super.handleMessage(message)
    }

    /** The screens' shared state, where the core's pending response is kept. */
    private fun eventState(): BankIDActivity.State = screen.state

    /** The core answered: the screen waits no more. */
    private fun clearPending() = screen.hideLoading()

    private fun resetState() = screen.hideLoading()
}
