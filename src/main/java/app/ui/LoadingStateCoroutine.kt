package app.ui

class LoadingStateCoroutine(
    private val loading: StateHolder20<Boolean>,
    private val stateHolder: Popup,
) {
    suspend fun run() {
        loading.value = true
        try {
            stateHolder.awaitDismiss(Job4.DEFAULT)
        } finally {
            // Runs on both the normal and the failure path
            runInFlow(loading, DismissSuspendLambda(stateHolder))
        }
    }
}
