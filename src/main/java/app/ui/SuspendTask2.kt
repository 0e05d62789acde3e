/*
 * Suspending task that waits on the density's awaitFrame call.
 */
package app.ui

private class SuspendTask2(
    private val density: SuspendingDensity,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        density.awaitFrame()
    }
}
