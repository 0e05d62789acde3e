package app.ui

/**
 * Where a step model's job stands: not started, or loading once the screen asks for it; the ID card replace page's
 * job under way (STEP), or ended, so that the screen leaves (WAIT).
 */
enum class StepState {
    INITIAL,
    LOADING,
    STEP,
    WAIT
}
