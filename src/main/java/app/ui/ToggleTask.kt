/*
 * Acts only from Idle: it goes to Waiting, cancels any pending job, then ends at Done.
 */
package app.ui

private suspend fun BankIdViewModel5.toggleTask() {
    if (state.value != StepState.Idle) return
    mutableState.value = StepState.Waiting
    result?.pendingJob?.cancel()
    mutableState.value = StepState.Done
}
