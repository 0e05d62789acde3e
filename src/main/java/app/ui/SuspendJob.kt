/*
 * Suspending task that hands its marker to the source's process call.
 */
package app.ui

private class SuspendJob2(
    private val source: SuspendingSource,
    private val marker: Marker9,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        this.source.process(marker)
    }
}
