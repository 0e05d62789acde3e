/*
 * A coroutine node that reports itself as not cancellable and releases its Lifecycle5 when resumed
 * with an exception.
 */
package app.ui

class DelegatingCallback(private val lifecycle: Lifecycle5) : AbstractCoroutineNode() {
    override val isCancellable: Boolean
        get() {
            return false
        }

    override fun resumeWithException(exception: Throwable) {
        lifecycle.release()
    }
}
