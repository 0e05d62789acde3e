package app.ui

/** Why the core refused the face step-up from the settings, by the code of its error (ThrowableInt). */
enum class FaceStepUpError { NOT_ALLOWED, CONNECTION_FAILED, SERVER_FAILED, FACE_NOT_ENROLLED }
