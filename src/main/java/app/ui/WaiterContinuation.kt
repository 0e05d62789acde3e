/*
 * Blocks a caller on this object's monitor until resumeWith stores a result, then rethrows any
 * failure.
 */
package app.ui

class WaiterContinuation : Continuation2<Unit> {
    override val context: KeyedContext
        get() = EmptyContext3
    var result: Results<Unit>? = null

    @Synchronized
    fun awaitResult() {
        // The loop guards against spurious wakeups.
        while (result == null) {
            (this as Object).wait()
        }
        result!!.value.orThrow()
    }

    override fun resumeWith(result: Results<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }
}
