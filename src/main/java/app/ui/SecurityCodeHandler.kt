package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

/**
 * The change-security-code screen's handler: the identity observer's handle goes to the screen; other messages
 * to the activity's routing.
 */
class SecurityCodeHandler(parent: BankIDActivity, @JvmField val sink: SecurityCodeMessageSink) : ActivityHandler(parent) {

    override fun handleMessage(msg: Message): Boolean =
        if (msg.what == MessageKind.IDENTITY_EVENT.what) {
            sink.setController(msg.obj as NativeHandle)
            true
        } else {
            super.handleMessage(msg)
        }
}
