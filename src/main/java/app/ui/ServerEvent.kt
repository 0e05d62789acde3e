package app.ui

import android.bluetooth.BluetoothDevice
import java.util.UUID

/** A request a connected device makes of the GATT server, as GattServerCallback hands it on. */
sealed interface ServerEvent

/** The device that made a request, and the id its answer must carry. */
data class DeviceInfo(val device: BluetoothDevice, val requestId: Int)

/** A read of characteristic [uuid] from [offset]. */
data class IndexedNode(val uuid: UUID, val offset: Int, val parentStatus: DeviceInfo) : ServerEvent

/** A write of [data] to characteristic [uuid] at [offset]; [responseNeeded] when the device waits for an answer. */
class PayloadHolder(
    val uuid: UUID,
    val offset: Int,
    val responseNeeded: Boolean,
    val data: ByteArray,
    val status: DeviceInfo
) : ServerEvent
