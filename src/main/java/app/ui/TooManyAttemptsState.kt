package app.ui

/** Where leaving after too many selfie attempts stands: ending the flow's step, then done (the screen ends the flow). */
enum class TooManyAttemptsState {
    CANCELLED,
    ERROR
}
