/*
 * Adapts a Play Core AppUpdateInfo to the app's UpdateStatus type. It turns the library's integer
 * constants into the app's own enums, reading each value from the wrapped info.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateState(val info: AppUpdateInfo) : UpdateStatus() {
    override val availableVersionCode: Long = info.availableVersionCode().toLong()

    /**
     * Computed once, when the object is built. Any library code other than the three listed
     * becomes UNKNOWN.
     */
    override val updateAvailability: AppUpdateAvailability =
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> AppUpdateAvailability.NOT_AVAILABLE
            UpdateAvailability.UPDATE_AVAILABLE -> AppUpdateAvailability.AVAILABLE
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> AppUpdateAvailability.IN_PROGRESS
            else -> AppUpdateAvailability.UNKNOWN
        }

    /**
     * The when covers every UpdateType with no else, so adding a new type forces a new branch
     * here.
     */
    override fun isUpdateTypeAllowed(type: UpdateType): Boolean {
        return when (type) {
            UpdateType.IMMEDIATE -> info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            UpdateType.FLEXIBLE -> info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        }
    }
}
