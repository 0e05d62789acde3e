/*
 * Dispatcher that sends every dispatched block to its TaskQueue2. Dispatch is needed when the
 * provider's dispatcher needs it or when the queue is not paused.
 */
package app.ui

internal class ScopeDispatcher : TaskDispatcher() {
    @JvmField
    val queue = TaskQueue2()
    override fun isDispatchNeeded(context: KeyedContext): Boolean {
        if (FeatureFlags10.getFlowProvider().dispatcher.isDispatchNeeded(context)) return true
        return !queue.isPaused()
    }

    override fun dispatch(
        context: KeyedContext,
        block: Runnable,
    ) {
        queue.enqueue(context, block)
    }
}
