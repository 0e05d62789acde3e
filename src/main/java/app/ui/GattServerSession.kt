/*
 * Turns a GATT server and its callback into a BleServerWrapper once the callback's channel
 * delivers its first device.
 */
package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/** Waits for the connected device, prefers the LE 2M PHY for it and wraps the server. */
@RequiresApi(Build.VERSION_CODES.O)
suspend fun CoroutineScope.GattServerSession(
    manager: GattServerCallback,
    server: BluetoothGattServer?
): BleServerWrapper {

    // Suspends until one element arrives; any later elements stay in the channel.
    val connectedDevice = manager.connectedDevices.receiveAsFlow()
        .first()

    // A null device or a null server skips the PHY request.
    connectedDevice?.let { it ->
        server?.setPreferredPhy(
            it,
            BluetoothDevice.PHY_LE_2M_MASK,
            BluetoothDevice.PHY_LE_2M_MASK,
            BluetoothDevice.PHY_OPTION_S2
        )
    }

    return BleServerWrapper(server!!, manager)
}
