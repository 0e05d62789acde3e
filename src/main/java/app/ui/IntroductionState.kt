package app.ui

/** What the chip-reading introduction waits for: the flow loading, or a flow that failed. */
enum class IntroductionState {
    LOADING,
    FAILED,
}
