package app.ui

/** The texts of the QR codes found on one frame. */
data class ScannedCodes(val values: List<String>)
