package core

/** Why the QR scanner stopped. */
open class ScanError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The camera could not be opened: no permission, no camera, or CameraX failed to bind. */
class CameraError(message: String? = null, cause: Throwable? = null) : ScanError(message, cause)
