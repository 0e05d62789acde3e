/*
 * Forwards cancellation of this task to the wrapped job by calling its cancel.
 */
package app.ui

private class CancellableJob(
    private val job: TaskOwner2
) : CancellableTask() {
    override fun onCancel() {
        job.cancel()
    }
}
