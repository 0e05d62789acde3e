package app.ui

/**
 * The state of the activation screen's entry: typed in while ENTERING, handed to the core while SUBMITTING; the
 * others are the core's answers that the screen asks the user about (try again, left, refused, failed).
 */
enum class EntryState {
    INIT, ENTERING, SUBMITTING, RETRY_PROMPT, ABORTED, REJECTED, ERROR
}
