package app.ui

/** The client's characteristics to write, as one batch of the device's service ([BluetoothLEClientBridge.getMarker]). */
class BatchMarker(val batch: TransactionBatch) : Marker
