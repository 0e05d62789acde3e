/*
 * Receives broadcasts and, only when the intent's action equals the string it checks, calls the
 * static NoBluetoothPermissionActivity.onReturnFromSettings with the activity instance supplied at
 * construction.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity

/**
 * Notifies the activity when a broadcast with the expected action arrives.
 */
class BluetoothStateReceiver(private val noBluetoothPermissionActivity: NoBluetoothPermissionActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "") {
            NoBluetoothPermissionActivity.onReturnFromSettings(noBluetoothPermissionActivity)
        }
    }
}
