package app.ui

/**
 * Where the selfie capture is with the face in the camera's frames (CameraPreviewController works it out from each
 * frame's face result): NONE before any frame; the hints the capture screen shows and logs; IDLE while the analysis
 * is not open, READY when a frame is taken, FAILED when a frame gives no result.
 */
enum class Phase {
    NONE,
    LANDSCAPE,
    SCANNING,
    NOT_CENTERED,
    NOT_FRONTAL,
    PARTLY_HIDDEN,
    TOO_FAR,
    TOO_CLOSE,
    HOLDING,
    LOW_DETAIL,
    LOW_SCORE,
    TILTED,
    NOT_MATCHED,
    NOT_NEUTRAL,
    IDLE,
    READY,
    FAILED,
}
