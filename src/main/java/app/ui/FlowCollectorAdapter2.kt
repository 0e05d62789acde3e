/*
 * Collects by starting a StepSuspendLambda and suspending until cancelled, unless the source is
 * not ready.
 */
package app.ui

public class FlowCollectorAdapter2(private val source: SourceBase) : SuspendAction {
    override suspend fun collect(flow: FlowSource) {
        // A source that is not ready makes collect return at once without suspending.
        if (!source.isReadyState) return

        val block = StepSuspendLambda(flow, source, null)

        suspendUntilCancelled(block)
    }
}
