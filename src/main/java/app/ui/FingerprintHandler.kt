package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConfigurationActivity
import com.weltatro.bus.application.BankIDActivity

class FingerprintHandler(
    activity: BankIDActivity,
    @JvmField val parent: BankIdMessageHandler?,
    @JvmField val signCallback: ShowAuthSignCallback?
) : ActivityMessageHandler(activity, parent, signCallback) {
    private fun onStatusUpdate(status: Int, id: Int) {
        dispatch(0x81D5, status, id)
    }

    init {
        if (activity !is FingerprintConfigurationActivity) {
            throw IllegalArgumentException()
        }
    }
    companion object {
        const val FLAG: Int = 8
    }

    // Slot ids are reduced by a runtime seed before they are matched
    private fun dispatch(slot1: Int, vararg args: Any?): Any? {
        val slot = slot1 % (0x866613cd.toInt() xor SeedSource.value())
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
            22 -> {
                val status = args[0] as Int
                args[1] as Int
                if (status == 0) {
                    callback()!!.cancel()
                } else {
                    activity().settings().setFlag(2)
                    dialogs().show(135)
                }
            }
            1159 -> {
                val message = args[0] as Message
                result = if (message.what == 27) {
                    onStatusUpdate(message.arg1, message.arg2)
                    true
                } else {
                    super.handleMessage(message)
                }
            }
            else -> return super.callSlot(slot, *args)
        }
        return result
    }

    override fun handleMessage(p1: Message): Boolean {
        return dispatch(0x5260, p1) as Boolean
    }

    override fun authSignCallback(): AuthSignHandler? {
        return dispatch(0x4DE0) as AuthSignHandler?
    }

    override fun parentHandler(): BankIdMessageHandler? {
        return dispatch(0x33EC) as BankIdMessageHandler?
    }

    fun callback(): ShowAuthSignCallback? {
        return dispatch(0x7187C) as ShowAuthSignCallback?
    }

    override fun callSlot(slot: Int, vararg args: Any?): Any? {
        return dispatch(slot, *args)
    }

}
