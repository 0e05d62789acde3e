package app.ui

internal class CancellableResume(
    val job: ChannelBase,
    private val continuation: ResumeTarget<*>
) : AbstractCoroutineNode() {

    override fun onCancellation(cause: Throwable) {
        val state = job.state
        // Exceptional states are handed over as they are; any other state is unwrapped first.
        val result = if (state !is ExceptionalState) extractResult(state) else state
        continuation.resume(job, result)
    }

    override val isHandled: Boolean
        get() = false
}
