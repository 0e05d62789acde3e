package app.ui

/** Held by the account: the session whose status a screen waits on (the queue handler's loading delay reads it). */
interface SessionInfo {
    /** The status has come; no loading needs showing. */
    fun isReadyState(): Boolean
}
