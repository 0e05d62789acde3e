package app.ui

import android.os.Message
import com.weltatro.bus.activities.idcard.IdCardVerifiedActivity
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.cava.UiMessageQueue

class IdCardHandler(activity: IdCardVerifiedActivity) : ActivityHandler(activity) {
    var activity: IdCardVerifiedActivity

    init {
        this.activity = activity
    }

    override fun handleMessage(message: Message): Boolean {
        UiMessageQueue.track(message.what)
        return if (message.what == 34) {
            session().post(QrScanSession(message))
            IdCardVerifiedActivity.openScreen(activity, ScanQrCodeActivity::class.java)
            true
        } else {
            super.handleMessage(message)
        }
    }
}
