package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import app.ui.MessageCallback

/**
 * Extends [ActivityMessageHandler3] to notify the callback of the finished message.
 */
class BankIDMessageHandler(activity: BankIDActivity, private val callback: MessageCallback) :
    ActivityMessageHandler3(activity) {

    override fun handleMessage(message: Message): Boolean {
        // Message 37 is always consumed here; the callback only runs for the expected arg1.
        return if (message.what == 37) {
            if (message.arg1 == LocationSession.expectedCode()) callback.onFinished()
            true
        } else super.handleMessage(message)
    }
}
