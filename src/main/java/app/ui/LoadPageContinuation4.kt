/*
 * Collects an event flow through the supplied callbacks and the loader's descriptor. If collection
 * is cancelled, it pushes a default transition to the loader's job and then decides whether to
 * rethrow.
 */
package app.ui

import kotlin.coroutines.cancellation.CancellationException

class LoadPageContinuation4(
    private val source: PageLoader,
    private val flow: FlowSource,
    private val onLoad: Function3<PropertyInfo, PropertyInfo, Offset, Unit>,
    private val onSelect: Function1<PropertyInfo, Unit>,
    private val onError: Function0<Unit>,
    private val onComplete: Function0<Boolean>,
    private val onEach: Function2<PropertyInfo, Offset, Unit>,
) : suspend (CoroutineScope4) -> Unit {

    override suspend fun invoke(extra: CoroutineScope4) {
        var cancellationException: CancellationException? = null
        try {
            EventFlowOps.collect(
                flow,
                onLoad,
                onSelect,
                onError,
                onComplete,
                source.internalDescriptor,
                onEach,
            )
            return
        } catch (e: CancellationException) {
            // Only a CancellationException is caught, so any other failure leaves invoke without
            // the job being notified.
            cancellationException = e
        }

        val job = source.job
        if (job != null) {
            job.value(EmptyTransition.DEFAULT)
        }
        // While the given scope is still active the cancellation is swallowed and invoke returns
        // normally; otherwise the saved exception, non-null on this path, is rethrown.
        if (!RequestCancel.isActive(extra)) {
            throw cancellationException!!
        }
    }
}
