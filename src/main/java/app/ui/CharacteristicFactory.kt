package app.ui

import android.bluetooth.BluetoothGattCharacteristic

class CharacteristicFactory {
    companion object {
        private fun build(
            id: CharacteristicId,
        ): BluetoothGattCharacteristic {
            return BluetoothGattCharacteristic(
                id.uuid(),
                BluetoothGattCharacteristic.PROPERTY_READ or
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or
                    BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ or
                    BluetoothGattCharacteristic.PERMISSION_WRITE,
            )
        }
    }
}
