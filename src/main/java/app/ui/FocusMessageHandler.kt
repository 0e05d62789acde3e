package app.ui

import android.os.Message

import com.weltatro.bus.application.BankIDActivity

class FocusMessageHandler(
    activity: BankIDActivity,
    @JvmField val actionSink: ActionSink
) : ActivityMessageHandler3(activity) {

    companion object {
        const val DEFAULT_DEPTH = 8
    }

    // Message code 37 goes to the action sink, everything else to the base handler.
    override fun handleMessage(msg: Message): Boolean {
        val ret: Boolean
        if (msg.what == 37) {
            actionSink.onCodeChanged(msg.arg1)
            ret = true
        } else {
            ret = super.handleMessage(msg)
        }
        return ret
    }

    // Routes operation ids to the members above; unknown ids go to the base class.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        val op = id % (0x866613cd.toInt() xor SlotStore.slotValue())
        return when (op) {
            1159 -> handleMessage(args[0] as Message)
            else -> super.dispatch(op, *args)
        }
    }

}
