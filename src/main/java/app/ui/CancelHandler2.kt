/*
 * Runs the block when invoked with a cause, but only if the job is no longer active at that
 * moment.
 */
package app.ui

import kotlinx.coroutines.Job

class CancelHandler2(
    private val job: Job,
    private val block: Function0<Unit>) : Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        onCancel(cause)
    }

    fun onCancel(e: Throwable?) {
        if (job.isActive) return
        block()
    }
}
