package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds the location permission, for the flow in [routeState] that needs it. */
class LocationPermission(val routeState: Any? = null) {
    fun isGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    companion object {
        /** The mode that asks for the permission where it is missing. */
        @JvmField
        val permissionGranted: PermissionMode = PermissionMode.DEFAULT
    }
}
