package app.ui

/** A device a scan found ([BleScanner]): connect() opens its GATT connection. */
interface SuspendingStep {
    suspend fun connect(): ByteSource
}
