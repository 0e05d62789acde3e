package app.ui

/** What the core answered to an activation: nothing to ask, try again, left, refused, failed. */
enum class ResultKind {
    NONE, RETRY, ABORT, REJECT, FAIL
}
