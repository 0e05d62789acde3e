package app.ui

import com.weltatro.bus.activities.StartupActivity

/** The start page's close action (its scaffold's onClose): closes the start page. */
class CloseHandler(private val activity: StartupActivity) : Function0<Unit> {
    override fun invoke() {
        StartupActivity.closeStartup(activity)
    }
}
