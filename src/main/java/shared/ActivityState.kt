package shared

import app.ui.ActivityConfig
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.bus.application.BankIDActivity

/** The camera flow that waits on the camera permission (the screens' shared state holds it): READY, the QR scan. */
enum class ActivityState(private val target: Class<out BankIDActivity>) : ActivityConfig {
    READY(ScanQrCodeActivity::class.java);

    override fun activityClass(): Class<out BankIDActivity> = target
}
