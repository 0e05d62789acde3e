/*
 * Gets a location for the given activity. Without forceRefresh it returns the listener's current
 * location. Otherwise it suspends in awaitLocation on the listener's live data until a value
 * reports mHasData.
 */
package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import com.weltatro.bus.location.Geolocation

suspend fun fetchLocation(
    forceRefresh: Boolean,
    activity: ReceiveIdentityVerifyCodeActivity
): Geolocation? {
    return if (!forceRefresh) {
        ReceiveIdentityVerifyCodeActivity.getLocationListener(activity)?.location
    } else {
        val listener = ReceiveIdentityVerifyCodeActivity.getLocationListener(activity)
        if (listener != null) {
            val liveData = listener.locationData
            if (liveData != null) {
                awaitLocation(liveData, activity) { it.mHasData }
            } else {
                // Null when the listener has no live data.
                null
            }
        } else {
            null
        }
    }
}
