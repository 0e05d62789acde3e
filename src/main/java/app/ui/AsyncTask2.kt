/*
 * Runs a task as two launched coroutines: start() launches the first on a dispatcher from
 * FeatureFlags10, and observe() cancels that one and launches a second, at most once per instance.
 */
package app.ui

private class AsyncTask2<T>(
    private val holder: ResultHolder2<T>,
    private val block: BinaryFunction2<ResultHolder2<T>, Continuation2<Unit>, Any?>,
    private val startTime: Long,
    private val scope: CoroutineScope3,
    private val onCancel: ValueProducer<Unit>
) {
    private var startJob: Job? = null
    private var completionJob: Job? = null
    fun observe() {
        startJob?.cancelJob(null)
        startJob = null
        // Later observe() calls only cancel startJob, because the completion coroutine is never
        // launched a second time.
        if (completionJob != null) return
        completionJob = CoroutineLauncher.launch(scope, null, null, CollectContinuation9<T>(this, null), 3, null)
    }

    fun start() {
        if (this.startJob != null) {
            throw IllegalStateException(CryptoUtils.decode("", (SharedKey.seed() xor 0xfffff958.toInt()).toShort()))
        }
        this.startJob = CoroutineLauncher.launch(scope,
            FeatureFlags10.getFlowProvider().getDispatcher(),
            null,
            ObserverCleanupCoroutine<T>(this, null),
            2,
            null)
    }
}
