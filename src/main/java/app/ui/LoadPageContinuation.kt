/*
 * Runs a suspending step that launches the upstream flow as a producer and collects the initial
 * flow under its own job. The producer, collector, three-argument function and that job all go
 * into CollectBlock, which runs undispatched in the caller's context plus the job.
 */
package app.ui

class LoadPageContinuation(val upstream: CollectableFlow<Any>, val initial: CollectableFlow<Any>, val scope: ValueCollector, val flow: Function3<Any, Any, Any>) {

    // Upstream values are produced on a channel while the initial flow is collected under a separate job.
    suspend operator fun invoke(workScope: WorkScope) {
        val producer = Builder.launch(workScope, block = UpstreamProducer(upstream, null))
        val collectJob = CoroutineStarters.intercept()
        (producer as SendingChannel).onClose(CloseHandler(collectJob))
        try {
            val context = workScope.context
            // Counted on the outer context before collectJob is added, and passed to CollectBlock.
            val elementCount = ContextElements.count(context)
            FlowOps2.runUndispatched(
                workScope.context.plus(collectJob),
                Unit,
                block = CollectBlock(initial, context, elementCount, producer, scope, flow, collectJob, null)
            )
        } catch (e: AbortCollectException) {
            // An AbortCollectException is handed, with collectJob, to FlowExceptionHandler rather
            // than thrown to the caller.
            FlowExceptionHandler.handle(e, collectJob)
        } finally {
            // Runs on every exit path, including thrown errors, so the producer always reaches
            // cancelDefaults.
            ReceiveChannelsKt.cancelDefaults(producer)
        }
    }
}
