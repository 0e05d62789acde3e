/*
 * Declares operations for writing byte values to characteristics by UUID and sending batches of
 * UuidPair writes.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEClientWriteRequest
import java.util.UUID

interface BleClient {
    fun getWriteRequest(): BluetoothLEClientWriteRequest?

    fun getCharacteristicIds(): List<UUID>

    fun writeValue(uuid: UUID?, value: ByteArray)

    fun getDeviceUuid(): UUID

    fun sendWrites(list: List<UuidPair>, count: Int)

    fun getUuidPair(): UuidPair

    fun getMarker(): Marker

    /**
     * Returns null unless an implementer overrides it.
     */
    fun dispatch(i: Int, vararg args: Any?): Any? = null
}
