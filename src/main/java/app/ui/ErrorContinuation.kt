/*
 * Handles a Throwable by releasing a callback from a live-data holder. The release runs directly
 * when the dispatcher says no dispatch is needed for EmptyContext3, and is posted through the
 * dispatcher otherwise.
 */
package app.ui

class ErrorContinuation(
    @JvmField val dispatcher: TaskDispatcher,
    @JvmField val holder: LiveDataHolder,
    @JvmField val callback: DispatchCallback
) : SingleArgFunction {

    override fun invoke(p1: Any?) {
        // The cast throws if p1 is null or not a Throwable.
        handleError(p1 as Throwable)
    }

    fun handleError(e: Throwable) {
        val ctx = dispatcher
        val key = EmptyContext3
        if (ctx.isDispatchNeeded(key)) {
            dispatcher.dispatch(key, DeferredRunnable2(holder, callback))
            return
        }
        holder.release(callback)
    }
}
