package app.ui

import android.os.Message

/**
 * A request of the core to transfer an identity to another device; its second argument tells what the transfer
 * needs that the device may lack (bit 0: location, bit 1: Bluetooth).
 */
class TransferMessage(message: Message) : NativeMessage(message) {
    fun hasNoLocation(): Boolean = modeValue and 1 != 0

    fun hasNoBluetooth(): Boolean = modeValue and 2 != 0
}
