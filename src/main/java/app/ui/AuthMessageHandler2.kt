/*
 * Routes Android Message objects from a BankIDActivity handler to a MessageListener2 by their what
 * code, and falls back to the parent handler otherwise. Both handleMessage and dispatch feed one
 * selector that reduces the id modulo a value derived from SlotStore.current(), so the branch that
 * runs depends on that runtime value.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

class AuthMessageHandler2(
    activity: BankIDActivity,
    val listener: MessageListener2
) : ActivityHandler(activity) {

    /**
     * The Boolean cast expects the chosen branch to yield a Boolean, as the message branch does.
     */
    override fun handleMessage(message: Message): Boolean = dispatchAuth(173877, message) as Boolean

    private fun dispatchAuth(arg: Int, vararg args: Any?): Any? {
        val slot = arg % (0x866613cd.toInt() xor SlotStore.current())
        return when (slot) {
            1159 -> {
                val message = args[0] as Message
                var handled = true
                when (message.what) {
                    // What codes 5 and 6 both go to the sign-message callback and count as
                    // handled.
                    5, 6 -> listener.onReceivedShowAuthSignMessage(message)
                    11 -> listener.onReceivedMessage(message)
                    else -> handled = super.handleMessage(message)
                }
                handled
            }
            // Unknown ids go to the parent with the reduced id.
            else -> super.dispatch(slot, *args)
        }
    }

    override fun dispatch(arg: Int, vararg args: Any?): Any? = dispatchAuth(arg, *args)
}
