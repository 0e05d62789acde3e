package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile

@Marker4
internal class GattServerCallback : BluetoothGattServerCallback() {
    companion object {
        private fun toUuid(characteristic: BluetoothGattCharacteristic) = characteristic.uuid
    }

    val connectedDevices = createChannel<BluetoothDevice?>(1, OverflowPolicy.DROP_OLDEST)
    val characteristicRequests = createChannel<CoroutineBase>(0)

    override fun onCharacteristicReadRequest(
        device: BluetoothDevice?,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        if (device == null || characteristic == null) return
        val uuid = toUuid(characteristic)
        val request = IndexedNode(uuid, offset, DeviceInfo(device, requestId))
        characteristicRequests.trySendElement(request)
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
        characteristicRequests.trySendElement(request)
    }

    override fun onConnectionStateChange(device: BluetoothDevice?, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                Outcome2.check(connectedDevices.trySendElement(device))
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                characteristicRequests.close()
                connectedDevices.close()
            }
        }
    }
}
