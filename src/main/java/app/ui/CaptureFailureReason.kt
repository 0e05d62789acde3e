package app.ui

/** Why the selfie capture rejected the face, carried in its [ResultBox]. */
enum class CaptureFailureReason {
    TIMEOUT,
    LIVENESS_FAILED,
}
