package app.ui

internal class CollectorContinuation2<T> (
    @JvmField val job: Holder2<Job?>, @JvmField val scope: Request2,
    @JvmField val context: SuspendBuilderCoroutine, @JvmField val downstream: FlowCollector<T>
) :  FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cancel the collector still working on the previous value and wait for it to finish
        job.job?.let {
            it.cancel(PreviousJobCancelledException())
            it.join()
        }
        job.job = CoroutineLauncher.launch(scope, null, DispatchContext.DEFAULT, Suspension10(
            context, downstream, value, null))
    }
}
