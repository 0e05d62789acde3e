package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConditionsActivity
import com.weltatro.bus.application.BankIDActivity

class FingerprintConditionsHandler(
    parent: BankIDActivity,
    @JvmField val state: DispatchTarget,
    @JvmField val viewer: FingerprintConditionsViewer
) : ActivityMessageHandler(parent, state, viewer) {

    init {
        if (parent !is FingerprintConditionsActivity)
            throw IllegalArgumentException()
    }

    // Member codes are reduced modulo a runtime key; unknown ones go to the superclass.
    override fun dispatchCall(code: Int, vararg args: Any?): Any? {
        val slot = code % (0x866613cd.toInt() xor DispatchKey.value())
        return when (slot) {
            6 -> state
            7 -> findViewer()
            10 -> viewer
            1159 -> handleMessage(args[0] as Message)
            else -> super.dispatchCall(slot, *args)
        }
    }

    override fun getCallback(): MessageCallback = findViewer()

    override fun getState() = state

    override fun handleMessage(msg: Message): Boolean =
        when (msg.what) {
            28 -> {
                findViewer().dispatchMessage(msg)
                true
            }
            else -> super.handleMessage(msg)
        }

    fun findViewer(): FingerprintConditionsViewer = viewer
}
