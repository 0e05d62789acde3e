/*
 * Routes UI messages for an IdCardVerifiedActivity. Message 34 stores a ScanProcess built from the
 * message in Session, then opens the QR scanning screen. Every other message goes to the base
 * ActivityHandler.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.idcard.IdCardVerifiedActivity
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import core.ScanProcess
import core.Session

class IdCardHandler(activity: IdCardVerifiedActivity) : ActivityHandler(activity) {
    var screen: IdCardVerifiedActivity

    init {
        this.screen = activity
    }

    override fun handleMessage(message: Message): Boolean {
        // Names nothing of this tree (the queue keeps no such count): UiMessageQueue.track(message.what)
        return if (message.what == 34) {
            Session.scanProcess = ScanProcess(message)
            IdCardVerifiedActivity.openScreenStatic(screen, ScanQrCodeActivity::class.java)
            // Returning true marks the message consumed, so the base handler never sees it.
            true
        } else {
            super.handleMessage(message)
        }
    }
}
