package app.ui

/**
 * The kind of step-up that a failed step asks for (the step's observed state, [FailureStep.observeState]): the step-up
 * screen opens the face step-up, the chip reading, the step-up choice, the missing-NFC page or the face consent for it.
 */
enum class AuthType { WEB_BASED, ALTERNATIVE, SMS_FALLBACK, EID, FACE, FACE_RECOGNITION }
