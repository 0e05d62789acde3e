package app.ui

/**
 * Where the MRZ capture stands: SCANNING while it looks for the zone, HINT while it shows the user a hint, SUCCESS once
 * read; the screen's SCANNED (a zone was read), PAUSED (the camera holds, e.g. over the help), CAMERA_ERROR and
 * SCAN_ERROR (each shows its error dialog).
 */
enum class CaptureState {
    SCANNING,
    HINT,
    SUCCESS,
    SCANNED,
    PAUSED,
    CAMERA_ERROR,
    SCAN_ERROR,
}
