package com.weltatro.bus.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.LocationListenerAdapter
import app.ui.LocationStatus
import app.ui.PermissionMode

/**
 * The device's location for the flows that need it: asks the location service for updates from its enabled
 * providers (through LocationListenerAdapter) and keeps the latest as a Geolocation. How the service stood when
 * last asked is kept for all (getLocationStatus).
 */
class GeolocationListener(private val context: Context) {
    private val adapter = LocationListenerAdapter(this)
    private val locationLive = MutableLiveData<Geolocation>()
    private var location: Geolocation = Geolocation.NO_LOCATION
    private var requested: Int? = null

    /** The accuracy (Criteria.ACCURACY_*) the updates are to have; null: any enabled provider. */
    fun setRequested(accuracy: Int?) {
        requested = accuracy
    }

    fun startWithActivity(activity: Activity) = requestWithMode(activity, PermissionMode.DEFAULT)

    /** Asks [activity]'s user for the location permission where it is missing (not with [PermissionMode.NONE]). */
    fun requestWithMode(activity: Activity, mode: PermissionMode) {
        if (mode != PermissionMode.NONE && !isGranted()) {
            requestedPermission = true
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION)
        }
    }

    private var requestedPermission = false

    /** Whether this listener asked the user for the location permission. */
    fun wasRequested(): Boolean = requestedPermission

    /** Whether the system would still ask the user for [permission] (false once the user said not to ask again). */
    fun shouldAsk(permission: String): Boolean =
        (context as? Activity)?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false

    private fun isGranted() =
        PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** The selfie order-expired screen's form of [requestWithMode]. */
    fun handlePermission(activity: Activity, mode: PermissionMode) = requestWithMode(activity, mode)

    fun getLocationLive(): LiveData<Geolocation> = locationLive

    fun getLocation(): Geolocation = location

    /** The selfie too-many-attempts screen's form of [currentLocation]. */
    fun locationStatus(): Geolocation = location

    fun currentLocation(): Geolocation = location

    /** Starts the updates; without the permission or with the service off there are none, and the status says why. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdatesNow() {
        status = when {
            !isGranted() -> LocationStatus.ERROR
            !isLocationEnabled(context) -> LocationStatus.DISABLED
            else -> LocationStatus.ENABLED
        }
        if (status != LocationStatus.ENABLED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val accuracy = requested
        val providers = if (accuracy == null) manager.getProviders(true)
        else manager.getProviders(Criteria().apply { this.accuracy = accuracy }, true)
        providers.forEach { provider ->
            manager.requestLocationUpdates(provider, 0L, 0f, adapter, Looper.getMainLooper())
        }
    }

    /** The updates end with [lifecycle]'s owner. */
    fun bindTo(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = stopLocationUpdates()
        })
    }

    fun bindLifecycle(lifecycle: Lifecycle) = bindTo(lifecycle)

    fun attach(lifecycle: Lifecycle) = bindTo(lifecycle)

    /** The selfie too-many-attempts screen's form of [requestWithMode]. */
    fun permission(activity: Activity, mode: PermissionMode) = requestWithMode(activity, mode)

    fun stopLocationUpdates() {
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.removeUpdates(adapter)
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        private const val REQUEST_LOCATION = 41

        @Volatile
        private var status = LocationStatus.UNKNOWN

        @JvmStatic
        fun getLocationStatus(): LocationStatus = status

        /** True when the device's location service is on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }

        @JvmStatic
        fun onLocationReceived(listener: GeolocationListener, location: Location) {
            val geolocation = Geolocation(location)
            listener.location = geolocation
            listener.locationLive.postValue(geolocation)
        }

        // A provider came on: ask again, so that it gives updates too
        @JvmStatic
        fun notifyProviderChanged(listener: GeolocationListener) {
            listener.stopLocationUpdates()
            listener.startLocationUpdatesNow()
        }
    }
}
