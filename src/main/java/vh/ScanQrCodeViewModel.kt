package vh

/** The scan fragment's name for the scan screen's model, which it shares with the activity. */
typealias ScanQrCodeViewModel = core.ScanQrCodeModel
