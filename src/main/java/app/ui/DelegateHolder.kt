package app.ui

/** The characteristic the client is to read ([BluetoothLEClientBridge.getMarker]). */
class DelegateHolder(val uuid: UuidPair) : Marker
