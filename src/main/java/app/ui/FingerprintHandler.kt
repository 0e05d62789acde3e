/*
 * Routes fingerprint configuration messages and callbacks for a BankIDActivity through one
 * numbered dispatch method. Each accessor and handleMessage calls dispatch with a fixed code.
 * dispatchSlot reduces that code by a runtime value before matching a case, and codes that match
 * no case fall through to the parent handler's dispatch. The constructor rejects any activity that
 * is not a FingerprintConfigurationActivity, and the casts in the retry and message cases rely on
 * that check.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity
import com.weltatro.bus.application.BankIDActivity

class FingerprintHandler(
    activity: BankIDActivity,
    @JvmField val parent: FingerprintConfigurationActivity?,
    @JvmField val signCallback: FingerprintConfigurationActivity?
) : ActivityHandler(activity) {
    /**
     * Reports a status and an id by re-entering dispatch, so whichever case its code reduces to
     * handles them.
     */
    private fun onStatusUpdate(status: Int, id: Int) {
        dispatch(0x81D5, status, id)
    }

    init {
        // Throws IllegalArgumentException with no message, before any slot can cast activity to
        // FingerprintConfigurationActivity.
        if (activity !is FingerprintConfigurationActivity) {
            throw IllegalArgumentException()
        }
    }
    companion object {
        const val FLAG: Int = 8
    }

    // Slot ids are reduced by a runtime seed before they are matched
    private fun dispatchSlot(slot1: Int, vararg args: Any?): Any? {
        val slot = slot1 % (0x866613cd.toInt() xor SlotStore.getSlot())
        var result: Any? = null
        when (slot) {
            6 -> {
                result = parent
            }
            7 -> {
                result = callback()
            }
            10 -> {
                result = signCallback
            }
            // Status 0 asks the callback to retry and throws NullPointerException if callback()
            // yields null. Any other status sets flag 2 on the bridge's status holder and starts
            // flow 135 on the activity.
            22 -> {
                val status = args[0] as Int
                args[1] as Int
                if (status == 0) {
                    callback()!!.onRetry()
                } else {
                    (activity as FingerprintConfigurationActivity).bankIdBridge.getStatusHolder().setFlag(2)
                    activity.findFlow(135).start(activity)
                }
            }
            1159 -> {
                val message = args[0] as Message
                // Message what 27 forwards arg1 and arg2 as a status update, and identity events
                // go to signCallback; both report the message as handled. Any other message gets
                // the parent handler's answer.
                result = if (message.what == 27) {
                    onStatusUpdate(message.arg1, message.arg2)
                    true
                } else if (message.what == MessageKind.IDENTITY_EVENT.what) {
                    signCallback!!.onMessage(message.obj as NativeHandle)
                    true
                } else {
                    super.handleMessage(message)
                }
            }
            else -> return super.dispatch(slot, *args)
        }
        return result
    }

    override fun handleMessage(p1: Message): Boolean {
        // Casts the dispatch result to Boolean, so the reduced code must reach a case that yields
        // one or a ClassCastException follows.
        return dispatch(0x5260, p1) as Boolean
    }

    fun authSignCallback(): FingerprintConfigurationActivity? {
        return dispatch(0x4DE0) as FingerprintConfigurationActivity?
    }

    fun parentHandler(): FingerprintConfigurationActivity? {
        return dispatch(0x33EC) as FingerprintConfigurationActivity?
    }

    fun callback(): FingerprintConfigurationActivity? {
        return dispatch(0x7187C) as FingerprintConfigurationActivity?
    }

    override fun dispatch(arg: Int, vararg args: Any?): Any? {
        return dispatchSlot(arg, *args)
    }

}
