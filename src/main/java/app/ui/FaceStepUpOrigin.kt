package app.ui

/** Which screen opened the face step-up information (the settings hand it in the intent). */
enum class FaceStepUpOrigin { SETTINGS }
