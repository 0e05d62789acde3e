package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEClientWriteRequest
import java.util.UUID

interface BleClient {
    fun getWriteRequest(): BluetoothLEClientWriteRequest

    fun getCharacteristicIds(): List<UUID>

    fun writeValue(uuid: UUID, value: ByteArray)

    fun getServiceId(): UUID

    fun setCharacteristics(list: List<UuidPair>, count: Int)

    fun getPrimaryUuid(): UuidPair

    fun getDescriptor(): Marker16

    fun dispatch(i: Int, vararg args: Any?): Any?
}
