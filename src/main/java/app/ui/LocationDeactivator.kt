/*
 * Deactivates the manager's active location through geolocation, raising the loading flag around
 * the suspending call and then publishing the result.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

internal class LocationDeactivator(private val manager: LocationViewModel4, private val geolocation: Geolocation) {
    
    suspend fun run() {
        LocationViewModel4.loadingFlag(manager).value = true
        // With no active location, result is null and null is published. If deactivate throws, the
        // loading flag stays true.
        val result = manager.activeLocation?.deactivate(geolocation)
        LocationViewModel4.loadingFlag(manager).value = false
        LocationViewModel4.resultLive(manager).value = result
    }
}
