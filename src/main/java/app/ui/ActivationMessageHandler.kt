package app.ui

import android.os.Message
import com.weltatro.bus.activities.activation.ActivationActivity
import com.weltatro.bus.application.BankIDActivity

/**
 * The activation screen's queue handler: the core's answer to the entry (message 4 with action 2) goes to
 * [screen] as a [ResultEvent]; every other message goes to the base handler.
 */
class ActivationMessageHandler(
    activity: BankIDActivity,
    private val screen: ActivationActivity,
) : ActivityHandler(activity) {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != ANSWER || msg.arg1 != ANSWER_ACTION) return super.handleMessage(msg)
        screen.handleEvent(ResultEvent(msg))
        return true
    }

    companion object {
        const val ANSWER = 4
        const val ANSWER_ACTION = 2
    }
}
