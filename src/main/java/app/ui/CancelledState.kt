package app.ui

/**
 * The state a cancelled chip reading leaves, with the [reason] it was cancelled for: the introduction
 * takes it up, and it is final once the flow is finished.
 */
class CancelledState(@JvmField val reason: Int) : MrtdFlowState {
    private var cancelled = false
    private var finished = false

    fun cancel() {
        cancelled = true
    }

    fun isCancelled(): Boolean = cancelled

    fun finishFlow() {
        finished = true
    }

    override fun isFinal(): Boolean = finished
}
