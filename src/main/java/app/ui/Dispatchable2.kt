package app.ui

/** A running Bluetooth LE advertisement (BleAdvertiser), as BleAdvertiser2.advertise hands it back: stop() ends it. */
interface Dispatchable2 {
    fun stop()
}
