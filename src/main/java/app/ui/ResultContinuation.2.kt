/*
 * Hands the result held by the first pending node on to a wrapped Continuation2, either as a
 * failure or as a value.
 */
package app.ui

class ResultContinuation<T>(private val delegate: Continuation2<T>) : AbstractCoroutineNode() {

    /**
     * This node never reports itself as completed.
     */
    override val isCompleted: Boolean
        get() = false

    override fun resumeWithException(e: Throwable) {
        // The result is read from the first pending node's current value, not taken from the
        // exception argument.
        val state = firstPending().currentValue()
        if (Lifecycle5.debugEnabled() && state is Results<*>) { throw AssertionError() }
        // A Failure state resumes the delegate with its cause; any other state is wrapped first.
        if (state is Failure) { delegate.resumeWithException((state as Failure).cause) } else {
            delegate.resume(Constants14.wrapValue(state) as T)
        }
    }
}
