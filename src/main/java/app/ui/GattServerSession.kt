package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope

/** Waits for the connected device, prefers the LE 2M PHY for it and wraps the server. */
@RequiresApi(Build.VERSION_CODES.O)
suspend fun CoroutineScope.GattServerSession(
    manager: BleServerManager,
    server: BluetoothGattServer?
): BleServerWrapper {

    val connectedDevice = manager.connectionFlow()
        .first()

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
