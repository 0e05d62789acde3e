package common

/** The NFC screen's members that its fragment's buttons reach. */
interface MrtdNfcUiListener {
    fun onTryAgainClicked()
    fun onStartScanClicked()
    fun onLaunchActionClicked()
    fun onHelpClicked()
    fun onCancelClicked()
    fun onContinueClicked()
    fun onScanAgainClicked()
    fun onRetryReadClicked()
}
