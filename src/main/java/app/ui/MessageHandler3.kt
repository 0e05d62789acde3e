/*
 * Routes activity messages by their what code. Code 3 sends a request to the controller, codes 14
 * and 16 send events, and any other code goes to the base handler.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

class MessageHandler3(
    activity: BankIDActivity,
    val dispatchable: Dispatchable5
) : ActivityHandler(activity) {
    override fun handleMessage(message: Message): Boolean {
        return when (message.what) {
            3 -> {
                getController().onRequest(MessageWrapper(message))
                // After the request is passed on, the dispatchable is told that handling has
                // finished.
                dispatchable.notifyDone()
                true
            }
            14 -> {
                getController().onEvent(ResponseEvent(message))
                true
            }
            16 -> {
                // Code 16 sends an event with no payload.
                getController().onEvent(null)
                true
            }
            else -> super.handleMessage(message)
        }
    }
}
