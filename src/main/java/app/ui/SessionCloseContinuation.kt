/*
 * Awaits a session close and passes its result, or the thrown error, to the await coroutine's
 * delegate through SessionResults.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SessionCloseContinuation(
    private val awaitCoroutine: AwaitCoroutine
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            awaitCoroutine.suspendClose()
        } catch (e: Throwable) {
            // Failures are reported to the delegate instead of being rethrown.
            SessionResults.fail(awaitCoroutine.delegate, e)
            // Returning here keeps complete from also being called after fail.
            return
        }
        SessionResults.complete(awaitCoroutine.delegate, result)
    }
}
