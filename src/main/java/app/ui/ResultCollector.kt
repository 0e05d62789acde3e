/*
 * Flow whose collection wraps the stored source and the collector into a SuspendLambda4 and runs
 * it through FlowBuilderKt4.collectFlow.
 */
package app.ui

class ResultCollector(
    val source: Function3<FlowCollector, Exception, Continuation, Unit>
) : CollectableFlow {

    override suspend fun collect(collector: FlowCollector) {
        FlowBuilderKt4.collectFlow(SuspendLambda4(source, collector, null))
    }
}
