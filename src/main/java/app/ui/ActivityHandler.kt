package app.ui

import android.os.Handler
import android.os.Message
import com.weltatro.bus.application.BankIDActivity

/**
 * Base of the screens' queue message handlers: what a screen's own handler does not take goes to
 * the activity's routing, which opens the screen that the message asks for.
 */
open class ActivityHandler(@JvmField val activity: BankIDActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean = activity.routeMessage(msg)

    /** Reduced call codes that no subclass takes end here. */
    open fun dispatch(arg: Int, vararg args: Any?): Any? = null
}
