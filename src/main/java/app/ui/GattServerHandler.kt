package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import java.util.UUID

/** The GATT service that the identity transfer serves: its characteristics, their reads and writes. */
interface GattServerHandler {
    val uuid: UUID

    val characteristics: List<UuidPair>

    fun onCharacteristicWrite(access: UuidPair, bytes: ByteArray, value: Int)

    fun readResponse(access: UuidPair, value: Int): BluetoothLEServerReadResponse
}
