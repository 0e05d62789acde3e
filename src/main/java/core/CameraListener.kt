package core

/** Hands the scanner's results to the scan screen, on the main thread. */
class CameraListener(private val host: QrScanHost) {

    fun onCodeScanned(code: String) {
        host.showMessage(code)
    }

    fun onError(error: ScanError) {
        host.onScanFailed(error)
    }
}
