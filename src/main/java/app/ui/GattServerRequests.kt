/*
 * Static wrappers that pass a native handle and arguments straight to GattServerHelper for list,
 * name and read-response lookups and for writes with a status code, keeping no state.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse

object GattServerRequests {

    @JvmStatic
    fun readServerList(handle: NativeObject): List<String> =
        GattServerHelper.readList(handle)

    @JvmStatic
    fun readResponse(handle: NativeObject, uuid: String, offset: Int): BluetoothLEServerReadResponse =
        GattServerHelper.readResponse(handle, uuid, offset)

    @JvmStatic
    fun writeServer(handle: NativeObject, uuid: String, data: ByteArray, status: Int) {
        GattServerHelper.writeValue(handle, uuid, data, status)
    }

    @JvmStatic
    fun readServerName(handle: NativeObject): String = GattServerHelper.readString(handle)
}
