package app.ui

import android.os.Handler
import android.os.Message
import com.weltatro.bus.application.BankIDActivity

/**
 * Base of the screens' queue message handlers: what a screen's own handler does not take goes to
 * the activity's routing, which opens the screen that the message asks for. What the routing does not take
 * either is handed back to the queue, which keeps it for the next screen (as the first commit's
 * ActivityMessageHandler3 does).
 */
open class ActivityHandler(@JvmField val activity: BankIDActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (!activity.routeMessage(msg)) activity.sendMessage2(msg, true)
        return true
    }

    /** Reduced call codes that no subclass takes end here. */
    open fun dispatch(arg: Int, vararg args: Any?): Any? = null
}
