package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

/**
 * A [BankIDActivity] message handler that routes messages to the [AuthSignMessageListener], the current
 * session or the activity. Any other message goes to the base handler.
 */
class BankIdMessageHandler2(
    private val activity: BankIDActivity,
    private val listener: AuthSignMessageListener
) : ActivityMessageHandler3(activity) {
    override fun handleMessage(msg: Message): Boolean = when (msg.what) {
        5, 6 -> {
            listener.onReceivedShowAuthSignMessage(msg)
            true
        }
        11 -> {
            listener.onReceivedMessage(msg)
            true
        }
        14 -> {
            session().post(ResponseEvent(msg))
            finishSession()
            true
        }
        16 -> {
            clearPending()
            session().post(null)
            activity.onActivityMessage(msg)
            true
        }
        else -> super.handleMessage(msg)
    }
}
