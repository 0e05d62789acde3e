/*
 * Suspends the calling coroutine until the held execution context's suspension wait returns.
 */
package app.ui

class Callback4(private val context: ExecutionContext) {
    suspend fun CoroutineScope3.run() {
        context.awaitSuspension()
    }
}
