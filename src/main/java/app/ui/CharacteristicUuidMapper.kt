/*
 * Pairs a GATT characteristic's own UUID with the UUID of its parent service.
 */
package app.ui

import android.bluetooth.BluetoothGattCharacteristic

class CharacteristicUuidMapper {
    fun map(characteristic: BluetoothGattCharacteristic): UuidPair =
        UuidPair(characteristic.uuid, characteristic.service.uuid)
}
