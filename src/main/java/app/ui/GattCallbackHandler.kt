package app.ui

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The GATT client's callback: hands the connected client ([services]) and each answer of the device on to
 * [GattClient]; a disconnect closes the channels, so whoever waits gets no answer.
 */
internal class GattCallbackHandler : BluetoothGattCallback() {
    private val writes = Channel<Boolean>(Channel.CONFLATED)
    private val discovered = Channel<TransactionBatch>(Channel.UNLIMITED)
    private val mtus = Channel<Int>(Channel.CONFLATED)
    private val reads = Channel<ReadResult>(Channel.CONFLATED)

    /** The client once the device is connected; fails when the device disconnects first. */
    val services = CompletableDeferred<GattClient>()

    fun writeResults(): ReceiveChannel<Boolean> = writes

    fun serviceDiscovery(): ReceiveChannel<TransactionBatch> = discovered

    fun mtuResults(): ReceiveChannel<Int> = mtus

    fun readResults(): ReceiveChannel<ReadResult> = reads

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> services.complete(GattClient(gatt, this))
            BluetoothProfile.STATE_DISCONNECTED -> {
                services.completeExceptionally(CodedException(status))
                writes.close()
                discovered.close()
                mtus.close()
                reads.close()
            }
        }
    }

    // One batch per service: its uuid and its characteristics
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS) return
        gatt.services.forEach { service ->
            discovered.trySend(TransactionBatch(service.uuid, service.characteristics.map { UuidPair(it.uuid, service.uuid) }))
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        writes.trySend(status == BluetoothGatt.GATT_SUCCESS)
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) mtus.trySend(mtu)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        reads.trySend(if (status == BluetoothGatt.GATT_SUCCESS) UuidKey(characteristic.uuid, value) else EmptyReadResult)
    }

    // Before API 33 the value comes on the characteristic
    @Deprecated("Deprecated in Java")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        onCharacteristicRead(gatt, characteristic, characteristic.value ?: ByteArray(0), status)
    }
}
