package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.fingerprint.FingerprintConditionsActivity
import com.weltatro.bus.application.BankIDActivity

/**
 * The fingerprint conditions screen's handler: an activation request (message 28) and the identity observer's
 * handle go to the screen; other messages to the activity's routing.
 */
class FingerprintConditionsHandler(
    parent: BankIDActivity,
    @JvmField val state: MessageListener,
    @JvmField val viewer: MessageListener
) : ActivityHandler(parent) {

    init {
        if (parent !is FingerprintConditionsActivity)
            throw IllegalArgumentException()
    }

    override fun handleMessage(msg: Message): Boolean =
        when (msg.what) {
            28 -> {
                findViewer().onMessage(msg)
                true
            }
            MessageKind.IDENTITY_EVENT.what -> {
                findViewer().onNativeRequest(msg.obj as NativeHandle)
                true
            }
            else -> super.handleMessage(msg)
        }

    fun findViewer(): MessageListener = viewer
}
