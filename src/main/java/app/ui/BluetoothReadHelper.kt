/*
 * Hands out a read response built by a static factory on BluetoothLEServerReadResponse, and its
 * companion reset takes no action.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse

class BluetoothReadHelper {
    companion object {
        @JvmStatic
        fun reset() {
        }
    }

    fun getReadResponse(): BluetoothLEServerReadResponse? {
        return BluetoothLEServerReadResponse.`_᫏`()
    }
}
