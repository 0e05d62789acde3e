package app.ui

/** The GATT client's state as the core reports it (its index), which [BluetoothLEClientBridge.getMarker] reads. */
enum class BleState { IDLE, CHARACTERISTICS, READ, WRITE, DISCONNECTED }
