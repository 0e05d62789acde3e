/*
 * Adapts a BluetoothGattServer to the GattServer interface. It sends write and read responses back
 * to the requesting device, and exposes the callback's request channel as a flow. A response goes
 * out only when the status is a DeviceInfo, which supplies the device and request id. After close
 * the server reference is null, so later sends do nothing.
 */
package app.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattServer
import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class BleServerWrapper(
    server: BluetoothGattServer,
    callback: GattServerCallback
) : GattServer {

    @SuppressLint("MissingPermission")
    override fun sendPayload(payload: PayloadHolder, respond: Boolean) = payload.run {
        // The respond flag only chooses between GATT_SUCCESS and GATT_FAILURE; offset and data are
        // passed from the payload unchanged.
        status.let {
            if (it is DeviceInfo) {
                server?.sendResponse(
                    it.device,
                    it.requestId,
                    if (respond) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE,
                    offset,
                    data
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun sendRead(indexed: IndexedNode, response: BluetoothLEServerReadResponse) =
        indexed.run {
            parentStatus.let {
                if (it is DeviceInfo) {
                    // StatusCode.SEVEN is reported to the client as an invalid offset, and ZERO as
                    // success.
                    val code = when (response.status) {
                        StatusCode.SEVEN -> BluetoothGatt.GATT_INVALID_OFFSET
                        StatusCode.ZERO -> BluetoothGatt.GATT_SUCCESS
                    }
                    server?.sendResponse(
                        it.device,
                        it.requestId,
                        code,
                        offset,
                        response.bytes
                    )
                }
            }
        }

    private val callback: GattServerCallback = callback
    override val flow: Flow<ServerEvent> = callback.characteristicRequests.receiveAsFlow()

    private var server: BluetoothGattServer? = server

    override fun close() {
        server?.close()
        server = null
    }
}
