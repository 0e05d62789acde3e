package app.ui

import android.os.Message
import com.weltatro.bus.activities.idcard.IdCardActivationCompleteActivity

/**
 * Activity handler for completing ID card activation.
 * Delegates auth sign messages to [authSignHandler].
 */
class IdCardActivationCompleteHandler(
    private val activity: IdCardActivationCompleteActivity,
    private val authSignHandler: MessageListener3
) : ActivityHandler(activity) {

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            5, 6 -> {
                authSignHandler.onReceivedShowAuthSignMessage(message)
                return true
            }
            11 -> {
                authSignHandler.handleAuthSignMessage(message)
                return true
            }
            14 -> {
                eventState().fetch(ResponseEvent(message))
                clearPending()
                return true
            }
            16 -> {
                resetState()
                eventState().fetch(null)
                activity.onActivationCompleteMessage(message)
                return true
            }
        }

        return super.handleMessage(message)
    }
}
