/*
 * Dispatches Android messages by their what code: codes 2, 14, 16 and 43 go to the session, with 2
 * and 43 then signalling the state handler, and other codes go to the parent handler.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue

/**
 * Routes activity messages to the session and the state handler.
 */
@Stable
class BankIdMessageHandler7(
    activity: BankIDActivity,
    private val stateHandler: StateHandler,
) : ActivityMessageHandler3(activity) {

    override fun handleMessage(msg: Message): Boolean {
        // Runs for every code, whether handled here or not, before any dispatch.
        UiMessageQueue.remove(msg.what)
        return when (msg.what) {
            2 -> {
                session().onMessage(MessageWrapper4(msg))
                stateHandler.onFinish()
                true
            }

            14 -> {
                session().onResponse(ResponseEvent(msg))
                true
            }

            16 -> {
                session().onResponse(null)
                true
            }

            43 -> {
                session().onSession(MrtdSession(msg))
                stateHandler.onComplete()
                true
            }

            else -> super.handleMessage(msg)
        }
    }
}
