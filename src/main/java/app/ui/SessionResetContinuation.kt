/*
 * A suspend function that ignores its scope and calls search on the held session.
 */
package app.ui

class SessionResetContinuation(val session: ResetSession) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        session.search()
    }
}
