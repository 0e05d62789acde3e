package com.weltatro.bus.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * The device's location for the flows that need it. Stop-gap of the QR part: only the check that the
 * scan screen calls; the location flows' part brings the listener itself.
 */
class GeolocationListener private constructor() {
    companion object {
        /** True when the device's location service is on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }
    }
}
