/*
 * Bridges GATT server callbacks to coroutine channels. Characteristic reads and writes become
 * ServerEvent values holding the UUID, offset and a DeviceInfo of device and request id, which are
 * sent on characteristicRequests. Connections send the device on connectedDevices. A disconnect
 * closes both channels, after which further trySend calls fail without throwing.
 */
package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class GattServerCallback : BluetoothGattServerCallback() {
    companion object {
        private fun toUuid(characteristic: BluetoothGattCharacteristic) = characteristic.uuid
    }

    /**
     * Keeps only the newest device. With capacity one and DROP_OLDEST, trySend succeeds while the
     * channel is open, so two connects before a receive leave just the second.
     */
    val connectedDevices = Channel<BluetoothDevice?>(1, BufferOverflow.DROP_OLDEST)
    /**
     * Rendezvous channel: trySend delivers only to a receiver that is already waiting, otherwise
     * the request is dropped.
     */
    val characteristicRequests = Channel<ServerEvent>(0)

    override fun onCharacteristicReadRequest(
        device: BluetoothDevice?,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        // Incomplete requests are ignored, so no event is emitted for them.
        if (device == null || characteristic == null) return
        val uuid = toUuid(characteristic)
        val request = IndexedNode(uuid, offset, DeviceInfo(device, requestId))
        characteristicRequests.trySend(request)
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice?,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic?,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray?
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        if (device == null || characteristic == null || value == null) return
        val uuid = toUuid(characteristic)
        val request = PayloadHolder(uuid, offset, responseNeeded, value, DeviceInfo(device, requestId))
        characteristicRequests.trySend(request)
    }

    override fun onConnectionStateChange(device: BluetoothDevice?, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                connectedDevices.trySend(device)
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                // Any device disconnecting closes both channels for all devices.
                characteristicRequests.close()
                connectedDevices.close()
            }
        }
    }
}
