package app.ui

/** Where a step model's job stands: not started, or loading once the screen asks for it. */
enum class StepState {
    INITIAL,
    LOADING
}
