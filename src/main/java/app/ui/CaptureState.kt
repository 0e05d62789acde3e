package app.ui

/** Where the MRZ capture stands: SCANNING while it looks for the zone, HINT while it shows the user a hint, SUCCESS once read. */
enum class CaptureState {
    SCANNING,
    HINT,
    SUCCESS,
}
