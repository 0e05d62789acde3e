package app.ui

/** The fingerprint configuration's modes beside the plain one (1): turning both switches off waits for its dialog. */
object ActivityMode {
    const val CONFIRMATION = 2
}
