package app.ui

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts the QR screen's transfer once the device's location is known: the location updates are started, and
 * without a location yet the screen's model asks for one (the screen shows its location dialog, whose answer
 * starts this task again). No location timeout is configured, so the listener's latest location is taken as it is.
 */
class TransferStartTask(
    private val activity: TransferIdentityQRCodeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.viewModel
        val listener = activity.locationListener
        model.isLoading = true
        listener.startLocationUpdatesNow()

        if (!model.locationReceived && !listener.getLocation().mHasData) {
            model.requestLocation()
            return
        }
        activity.sessions.current?.startSession()
        model.isLoading = false
        model.setStarted(true)
        activity.busy.set(false)
    }
}
