/*
 * For each emitted value, cancels the previous job, waits for it, then launches action for the new
 * value in scope.
 */
package app.ui

// Отменяет предыдущую задачу и запускает новую для каждого значения.
internal class SharedFlowCollector<T>(private val mutableState: Holder2<Job?>, private val scope: CoroutineScope3, private val action: Function2<T, Continuation<Unit>, Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val oldJob = mutableState.job
        if (oldJob != null) {
            oldJob.cancel(CancelledException2())
            // join makes sure the old job has fully stopped before the next one starts.
            oldJob.join()
        }
        mutableState.job = BuildersKt.launch(scope, start = CoroutineStartMode.DEFAULT, block = SuspendContentLambda(action, value, scope, null as Continuation<Unit>?))
    }
}
