/*
 * Declares a Bluetooth LE server contract: incoming ServerEvent values arrive through flow, while
 * payloads and read responses go out.
 */
package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse
import kotlinx.coroutines.flow.Flow

 interface GattServer {
    fun close()
    fun sendPayload(payload: PayloadHolder, respond: Boolean)
    val flow: Flow<ServerEvent>
    fun sendRead(indexed: IndexedNode, response: BluetoothLEServerReadResponse)
}
