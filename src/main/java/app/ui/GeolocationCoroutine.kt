/*
 * Acquires a device location for the verify-code screen, reports progress through its view model
 * and analytics, and stores the result in the session's location data. The request starts
 * concurrently before the state becomes ACQUIRING. The configured timeout then decides whether to
 * await it or read the listener's last location.
 */
package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import com.weltatro.bus.location.Geolocation
import com.weltatro.bus.location.GeolocationListener
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.fetchGeolocation(context: ReceiveIdentityVerifyCodeActivity, isPermissionGranted: Boolean) {
    // Started with async first so the request runs while state and analytics are updated; with a
    // non-positive timeout it is never awaited.
    val locationRequest = async { requestGeolocation(isPermissionGranted, context) }
    ReceiveIdentityVerifyCodeActivity.getViewModelOf(context).setState(LocationState.ACQUIRING)
    AnalyticsTracker.post(AnalyticsEvent.LOCATION_REQUESTED)
    // Config gives seconds, so 5 becomes 5000 ms.
    val timeoutMillis = AppConfig.getInstance().timeoutSeconds() * 1000L
    // without a positive timeout the listener's last location is used instead of waiting
    val geolocation: Geolocation = (if (timeoutMillis <= 0L) {
        val listener: GeolocationListener? = ReceiveIdentityVerifyCodeActivity.getLocationListener(context)
        listener?.getLastLocation()
    } else {
        // Expiry yields null, which falls through to NO_LOCATION.
        withTimeoutOrNull(timeoutMillis) { locationRequest.await() }
    }) ?: Geolocation.NO_LOCATION

    // Only granted permission plus no location means DENIED; without permission even NO_LOCATION
    // counts as SUCCEEDED.
    if (isPermissionGranted && geolocation == Geolocation.NO_LOCATION) {
        ReceiveIdentityVerifyCodeActivity.getViewModelOf(context).setState(LocationState.DENIED)
    } else {
        ReceiveIdentityVerifyCodeActivity.getViewModelOf(context).setState(LocationState.SUCCEEDED)
        // Milliseconds since the screen's start, rounded to seconds: 2600 ms gives 3.
        val elapsedSeconds =
            ((ElapsedClock.now() - ReceiveIdentityVerifyCodeActivity.getStartTime(context)) / 1000.0).roundToInt()
        AnalyticsTracker.postValue(AnalyticsMetric.LOCATION_DURATION, elapsedSeconds)
        val locationData: LocationData? = ReceiveIdentityVerifyCodeActivity.getSessionOf(context).getLocationData()
        if (locationData != null) {
            locationData.update(
                ReceiveIdentityVerifyCodeActivity.getTraceLog(context).header(),
                geolocation,
                ReceiveIdentityVerifyCodeActivity.getTag(context)
            )
        } else {
            // With no session location data the screen finishes instead of storing the result.
            context.onFinish()
        }
    }
}
