/*
 * Exposes a Bluetooth GATT connection as a ByteSource by pairing each outgoing gatt call with a
 * result read from a channel supplied by callbackHandler (writes, reads, MTU results and service
 * discovery batches). The gatt reference is the only mutable state: close() disconnects, closes
 * and nulls it, after which every operation falls back to false, an empty result, an empty flow or
 * the default MTU. Characteristic lookup only finds what gatt.services holds, so batches(), which
 * starts service discovery, is expected to run before read or write.
 */
package app.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeoutOrNull

internal class GattClient(private var gatt: BluetoothGatt?, private val callbackHandler: GattCallbackHandler) :
    ByteSource {

    @SuppressLint("MissingPermission")
    private fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic?,
        bs: ByteArray
    ): Boolean {
        // A characteristic that was not found fails the write before gatt is touched.
        if (characteristic == null) return false
        val ok =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the bytes are passed with the call, and the returned status
                // code must equal SUCCESS for the write to count as started.
                gatt?.let {
                    it.writeCharacteristic(
                        characteristic,
                        bs,
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    ) == BluetoothStatusCodes.SUCCESS
                } ?: false
            } else {
                // Below API 33 the value and write type are set on the shared characteristic
                // object before the boolean-returning overload is called.
                characteristic.value = bs
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                gatt?.let { it.writeCharacteristic(characteristic) } ?: false
            }
        return ok
    }

    private fun findCharacteristic(id: UuidPair): BluetoothGattCharacteristic? {
        // The service must match the UUID and also hold the characteristic, so among services
        // sharing a UUID the first one that has the characteristic wins.
        gatt?.services?.firstOrNull { service -> service.uuid == id.serviceUuid && service.getCharacteristic(id.uuid) != null }
            ?.let { service -> return@findCharacteristic service.getCharacteristic(id.uuid) }
        return null
    }

    override fun close() {
        // Disconnect comes before close, and the reference is then cleared so later calls go down
        // their null fallbacks.
        gatt?.apply { disconnect() }
        gatt?.apply { close() }
        gatt = null
    }

    @SuppressLint("MissingPermission")
    override suspend fun write(
        id: UuidPair,
        bs: ByteArray,
        timeoutMs: Long
    ): Boolean {
        val characteristic = findCharacteristic(id)
        // If the write could not be started, nothing is taken from the result channel.
        if (!writeCharacteristic(characteristic, bs)) return false
        // No timeout: wait for the next write result
        if (timeoutMs <= 0)
            // With no timeout this suspends until a result arrives; a closed channel yields null,
            // which becomes false.
            return callbackHandler.writeResults().receiveCatching().getOrNull() ?: false
        // A timeout returns null, which is reported as false.
        return withTimeoutOrNull(timeoutMs) {
            callbackHandler.writeResults().receiveCatching().getOrNull()
        } ?: false
    }

    @SuppressLint("MissingPermission")
    override fun batches(): Flow<TransactionBatch> {
        // A null gatt or a discovery that fails to start gives an empty flow instead of waiting on
        // the channel.
        val discoveryStarted = gatt?.discoverServices() == true
        if (!discoveryStarted) return emptyFlow()
        return callbackHandler.serviceDiscovery().receiveAsFlow()
    }

    @SuppressLint("MissingPermission")
    override suspend fun requestMtu(timeoutMs: Long): Int {
        // Taken before the request; used when no MTU request is made
        val pending = callbackHandler.mtuResults().tryReceive()
        // With no timeout, or when the request cannot be sent, an already queued result is used,
        // or else 23, which payloadSize turns into 20.
        val mtu = if (timeoutMs <= 0 || gatt?.requestMtu(REQUESTED_MTU) != true) {
            pending.getOrNull() ?: DEFAULT_MTU
        } else {
            withTimeoutOrNull(timeoutMs) {
                callbackHandler.mtuResults().receiveCatching().getOrNull()
            } ?: throw MtuRequestException()
        }
        // A negotiated MTU of 517 gives 514 payload bytes.
        return payloadSize(mtu)
    }

    @SuppressLint("MissingPermission")
    override suspend fun read(id: UuidPair): ReadResult {
        Objects.toString(id.uuid)
        val characteristic = findCharacteristic(id)
        val ok = if (characteristic != null) {
            gatt?.readCharacteristic(characteristic) ?: false
        } else {
            false
        }

        // An unknown characteristic or a read that could not start returns EmptyReadResult without
        // reading the channel.
        if (!ok) return EmptyReadResult
        val value = callbackHandler.readResults().receiveCatching().getOrNull()
        // The received value is consumed even when it is rejected, so a payload for a different
        // UUID is dropped and reported as EmptyReadResult.
        return if (value !is IdentifiedPayload || value.uuid != id.uuid) {
            EmptyReadResult
        } else {
            value
        }
    }

    companion object {
        const val GATT_WRITE_NOT_PERMITTED = 3

        const val RETRY_LIMIT = 8

        // MTU used when no MTU is negotiated
        const val DEFAULT_MTU = 23

        const val REQUESTED_MTU = 517

        // Usable payload bytes for a negotiated MTU
        fun payloadSize(mtu: Int): Int = mtu - 3
    }
}
