/*
 * Starts the given session by passing it to the Session type's start function.
 */
package app.ui

suspend fun startSession(session: Session) {
    Session.start(session)
}
