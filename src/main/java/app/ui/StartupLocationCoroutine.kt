package app.ui

import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.location.Geolocation

suspend fun StartupActivity.startupLocation() {
    locationRequests.pendingSession()?.cancel(Geolocation.NO_LOCATION)
    locationRequests.currentCancellable = null

    locationRequests.clearLastError()?.cancel(Geolocation.NO_LOCATION)
    locationRequests.currentOrientation = null
}
