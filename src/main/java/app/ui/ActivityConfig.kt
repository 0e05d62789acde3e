package app.ui

import com.weltatro.bus.application.BankIDActivity

/** A camera flow, as [CameraActivityRouter] asks the camera permission for it: the screen that the flow opens. */
interface ActivityConfig {
    fun activityClass(): Class<out BankIDActivity>
}
