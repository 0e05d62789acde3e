package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import java.util.UUID

/**
 * Implementation of [GattServerHandler] backed by a native Bluetooth LE server object.
 *
 * The properties of a service:
 *  - [uuid] - the UUID of the service.
 *  - [characteristics] - all the characteristics of the service.
 *
 * @param nativeObject The native server object.
 */
class BluetoothCharacteristicAccess(private val nativeObject: NativeObject) : GattServerHandler {

    override fun onCharacteristicWrite(access: UuidPair, bytes: ByteArray, value: Int) {
        `_᫅`(nativeObject, access.uuid.toString(), bytes, value)
    }

    override fun readResponse(access: UuidPair, value: Int): BluetoothLEServerReadResponse {
        return `_᫊`(nativeObject, access.uuid.toString(), value) ?: BluetoothLEServerReadResponse.empty()
    }

    override val uuid: UUID
        get() = UUID.fromString(___43(nativeObject))

    override val characteristics: List<UuidPair>
        get() {
            val serviceUuid = uuid
            return `_᫋`(nativeObject)?.map { name ->
                val charUuid = UUID.fromString(name)
                UuidPair(uuid = charUuid, serviceUuid = serviceUuid)
            } ?: emptyList()
        }

    companion object {
        @JvmStatic
        private external fun ___43(
            nativeObject: NativeObject
        ): String

        @JvmStatic
        private external fun `_᫅`(
            nativeObject: NativeObject,
            name: String,
            bytes: ByteArray,
            value: Int
        )

        @JvmStatic
        private external fun `_᫊`(
            nativeObject: NativeObject,
            name: String,
            value: Int
        ): BluetoothLEServerReadResponse?

        @JvmStatic
        private external fun `_᫋`(
            nativeObject: NativeObject
        ): List<String>?
    }
}
