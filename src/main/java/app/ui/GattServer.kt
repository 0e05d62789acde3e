package app.ui

import com.weltatro.cava.bluetooth.BluetoothLEServerReadResponse

 interface GattServer {
    fun close()
    fun setPayload(payload: PayloadHolder, batch: Boolean)
    fun dispatch(code: Int, vararg args: Any?): Any?
    fun onRead(payload: IndexedNode, response: BluetoothLEServerReadResponse)
    fun events(): Handler2<CoroutineBase>
}
