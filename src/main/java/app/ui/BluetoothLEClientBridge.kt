/*
 * Adapts a native Bluetooth LE client object to the BleClient interface by forwarding each call to
 * a private native function and converting between strings and UUIDs. getMarker reads a state
 * index from native code and builds the matching marker. Depending on the state, it pulls in the
 * device UUID, the characteristic list, the UUID pair or the pending write request.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.bluetooth.BluetoothLEClientWriteRequest
import java.util.UUID

internal class BluetoothLEClientBridge(private val nativeObject: NativeObject) : BleClient {
    override fun sendWrites(uuid: List<UuidPair>, value: Int) {
        `ࡠ`(nativeObject, uuid.map { it.uuid.toString() }, value)
    }

    /**
     * A null characteristic UUID is passed to native code as an empty string.
     */
    override fun writeValue(uuid: UUID?, payload: ByteArray) {
        `_ᫌ`(nativeObject, uuid?.toString() ?: "", payload)
    }

    override fun getDeviceUuid(): UUID {
        return UUID.fromString(`_ᫎ`(nativeObject))
    }

    override fun getCharacteristicIds(): List<UUID> {
        // A null list from native code becomes an empty list, and each string must parse as a UUID
        // or fromString throws.
        return `_᫁`(nativeObject)?.map { UUID.fromString(it) } ?: emptyList()
    }

    override fun getWriteRequest(): BluetoothLEClientWriteRequest? {
        return `___43`(nativeObject)
    }

    override fun getUuidPair(): UuidPair {
        return UuidPair(
            UUID.fromString(`_᫋`(nativeObject)),
            getDeviceUuid()
        )
    }

    override fun getMarker(): Marker {
        // An index outside the enum's range gives null, which is handled the same way as IDLE.
        val state = BleState.values().getOrNull(`_᫊`(nativeObject))
        return when (state) {
            BleState.CHARACTERISTICS -> {
                val deviceUuid = getDeviceUuid()
                BatchMarker(
                    TransactionBatch(
                        deviceUuid,
                        getCharacteristicIds().map { UuidPair(it, deviceUuid) }
                    )
                )
            }

            BleState.READ -> DelegateHolder(getUuidPair())
            BleState.WRITE -> {
                // The WRITE state requires a pending request, and a missing one throws.
                val request = getWriteRequest() ?: throw IllegalStateException()
                ByteBlob(
                    uuid = UuidPair(request.uuid, getDeviceUuid()),
                    bytes = request.bytes
                )
            }

            BleState.DISCONNECTED -> ZeroConstant
            BleState.IDLE, null -> ComposableSingletons
        }
    }

    companion object {
        @JvmStatic
        private external fun `___43`(obj: NativeObject): BluetoothLEClientWriteRequest?

        @JvmStatic
        private external fun `_᫋`(obj: NativeObject): String

        @JvmStatic
        private external fun `_ᫌ`(obj: NativeObject, char: String, bytes: ByteArray)

        @JvmStatic
        private external fun `_᫁`(obj: NativeObject): List<String>?

        @JvmStatic
        private external fun `_ᫎ`(obj: NativeObject): String

        @JvmStatic
        private external fun `_᫊`(obj: NativeObject): Int

        @JvmStatic
        private external fun `ࡠ`(obj: NativeObject, value: List<String>, action: Int)
    }
}
