/*
 * Runs one retry of the side-effect action when the next attempt stays below the scope's maximum
 * count, then marks the load state done.
 */
package app.ui

/**
 * @desc: 重试任务
 */
private suspend fun CoroutineScope3.retryLoop(
    actionScope: ValueProvider3<ActionScope>,
    runnableWithSideEffects: Environment3<String>,
    message: String,
    state: Callback3<LoadOptions>
) {
    // With counter 1 and maxCount 3, 2 < 3, so the retry runs and counter becomes 2; at counter 2
    // the check fails and nothing runs.
    if (currentLoadOptions(state).counter + 1 < actionScope.value.maxCount()) {
        currentLoadOptions(state).counter++
        runnableWithSideEffects(message)
        currentLoadOptions(state).setState(ResultKt2.Done)
    }
}
