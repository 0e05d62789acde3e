package app.ui

/** A request the start page waits on; failing it ends the wait. */
interface PendingRequest {
    fun fail()
}
