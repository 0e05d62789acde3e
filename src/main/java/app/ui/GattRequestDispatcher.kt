/*
 * Static entry points that forward each call unchanged to BluetoothLEClientBridge, keyed by a
 * native handle, so Java callers can reach them as plain static methods through @JvmStatic. No
 * state is kept here, so any needed call order comes from the bridge.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.bluetooth.BluetoothLEClientWriteRequest

object GattRequestDispatcher {

    @JvmStatic
    fun createWriteRequest(handle: NativeObject): BluetoothLEClientWriteRequest {
        return BluetoothLEClientBridge.getWriteRequest(handle)
    }

    @JvmStatic
    fun setCharacteristicUuids(handle: NativeObject, uuids: List<String>, status: Int) {
        BluetoothLEClientBridge.setServiceUuids(handle, uuids, status)
    }

    @JvmStatic
    fun getCharacteristicUuids(handle: NativeObject): List<String> {
        return BluetoothLEClientBridge.getServiceUuids(handle)
    }

    @JvmStatic
    fun getRetryCount(handle: NativeObject): Int {
        return BluetoothLEClientBridge.getRetryCount(handle)
    }

    @JvmStatic
    fun readDeviceName(handle: NativeObject): String {
        return BluetoothLEClientBridge.getDeviceName(handle)
    }

    @JvmStatic
    fun writeCharacteristicValue(handle: NativeObject, uuid: String, payload: ByteArray) {
        BluetoothLEClientBridge.writeValue(handle, uuid, payload)
    }

    @JvmStatic
    fun readDeviceId(handle: NativeObject): String {
        return BluetoothLEClientBridge.getDeviceId(handle)
    }
}
