package app.ui

/**
 * Waits for the runner's timeout, then cancels its running job if its data has no active observers.
 */
class ObserverCleanupCoroutine(private val runner: ObservedTaskRunner) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        delay(runner.timeoutMillis)
        if (!runner.liveData.hasActiveObservers()) {
            runner.runningJob?.cancel()
            runner.runningJob = null
        }
    }
}
