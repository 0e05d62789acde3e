package app.ui

/** Why a scan for the transfer's service gave no device: a ScanCallback error code ([BleScanner]), or none found. */
sealed class ScanException : Exception()

/** Scanning is not supported (error 4), or the adapter has no LE scanner. */
object DefaultSizeHolder : ScanException()

/** Any other scan error. */
object EmptyMarker15 : ScanException()

/** No device advertised the service in time. */
object NoDeviceFound : ScanException()
