/*
 * Ties a task queue to a lifecycle source. The queue starts while the state is at or past the
 * required one, pauses before it, and on destruction the job is cancelled and the observer
 * removed. Construction checks the current state first, so an already destroyed source never gets
 * the observer added.
 */
package app.ui

class LifecycleWaiter(
    val source: LiveDataHolder,
    val state: ProviderKind,
    val controller: TaskQueue2,
    job: ParentJob,
) {
    val observer: CompositionObserver =
        CompositionObserver { owner, event -> observe(this, job, owner, event) }

    init {
        if (this.source.getState() == ProviderKind.DESTROYED) {
            job.cancel()
            // Here the observer was never added, so detach mainly stops the queue.
            this.detach()
        } else {
            this.source.addObserver(this.observer)
        }
    }

    private fun handleDestroy(job: ParentJob) {
        job.cancel()
        this.detach()
    }

    fun detach() {
        this.source.removeObserver(this.observer)
        this.controller.stop()
    }

    companion object {
        fun observe(waiter: LifecycleWaiter, job: ParentJob, source: StateOwner, event: ActionSpec) {
            if (source.getLifecycle().getState() == ProviderKind.DESTROYED) {
                job.cancel();
                waiter.detach();
            } else if (source.getLifecycle().getState().compareTo(waiter.state) < 0) {
                waiter.controller.pause();
            } else {
                waiter.controller.start();
            }
        }
    }
}
