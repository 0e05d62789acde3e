package com.weltatro.bus.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import app.ui.LocationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location the flows ask for: updates start only with the permission and the service on, and the status says why not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeolocationListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listener = GeolocationListener(app)

    @Test
    fun withPermissionAndServiceOnUpdatesComeFromTheEnabledProvidersUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        listener.startLocationUpdatesNow()
        assertEquals(LocationStatus.ENABLED, GeolocationListener.getLocationStatus())
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty())

        // When the asked provider comes on again, the providers on by then are asked too
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size)
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        listener.stopLocationUpdates()
        assertTrue(shadowOf(manager).locationUpdateListeners.isEmpty())
        assertEquals(Geolocation.NO_LOCATION, listener.getLocation())
    }

    @Test
    fun withoutPermissionOrWithTheServiceOffNothingIsAsked() {
        listener.startLocationUpdatesNow()
        assertEquals(LocationStatus.ERROR, GeolocationListener.getLocationStatus())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(manager).setLocationEnabled(false)
        listener.startLocationUpdatesNow()
        assertEquals(LocationStatus.DISABLED, GeolocationListener.getLocationStatus())
        assertTrue(shadowOf(manager).locationUpdateListeners.isEmpty())
    }
}
