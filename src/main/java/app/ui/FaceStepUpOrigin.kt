package app.ui

/**
 * The step-up that the face step-up information tells of (the settings hand FACE in the intent); its model sets its
 * texts by it and the screen posts its event by it.
 */
enum class FaceStepUpOrigin { FACE, PHONE, SIGN }
