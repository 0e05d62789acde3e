/*
 * Suspending block that ignores its scope and runs one suspend step on the sink.
 */
package app.ui

internal class SourceCollector2(
    @JvmField val sink: SeedSource2
) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        sink.suspendStep()
    }
}
