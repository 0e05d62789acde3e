package app.ui

/** The ID card introduction's state: a cancel of its request runs, then the request is dropped. */
enum class SessionState { IDLE, IN_PROGRESS, ABORTED }
