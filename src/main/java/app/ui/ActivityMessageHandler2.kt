package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

class ActivityMessageHandler2(activity: BankIDActivity, val dispatcher: MessageDispatcher) : ActivityMessageHandler3(activity) {
    private fun route(i: Int, vararg os: Any): Any {
        val selector = i % (0x866613cd.toInt() xor ConfigRegistry.slot1())
        return when (selector) {
            1159 -> {
                val message = os[0] as Message
                if (message.what == 2) {
                    this.dispatcher.dispatchMessage(message)
                    true
                } else {
                    super.handleMessage(message)
                }
            }
            else -> super.dispatch(selector, *os)
        }
    }

    override fun handleMessage(message: Message): Boolean {
        return route(406382, message) as Boolean
    }

    override fun dispatch(i: Int, vararg os: Any): Any {
        return route(i, *os)
    }

    companion object {
        const val MESSAGE_LIMIT = 8
    }
}
