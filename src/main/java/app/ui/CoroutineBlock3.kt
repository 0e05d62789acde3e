/*
 * Awaits the optional job's awaitNext, then animates the progress indicator; a null job animates
 * immediately.
 */
package app.ui

class CoroutineBlock3(
    private val job: Awaitable?,
    private val progress: ProgressIndicator,
) : suspend (Request2) -> Unit {
    override suspend fun invoke(scope: Request2) {
        job?.awaitNext()
        ProgressIndicator.animate(progress)
    }
}
