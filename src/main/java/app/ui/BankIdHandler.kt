/*
 * Passes messages whose what is 2 to the step callbacks and reports them handled; every other code
 * falls to the base handler.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

class BankIdHandler(
    activity: BankIDActivity,
    private val messageHandler: StepCallbacks
) : ActivityHandler(activity) {
    override fun handleMessage(msg: Message): Boolean {
        return when(msg.what) {
            2 -> {
                messageHandler.onMessage(msg)
                true
            }
            else -> super.handleMessage(msg)
        }
    }
}
