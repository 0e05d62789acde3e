/*
 * Completes a future with a preset value on success, or with the exception on failure.
 */
package app.ui

class SetFutureCallback<T>(
    private val future: ResolvableFuture<T>,
    private val value: T
) : FutureCallback2<Void?> {

    override fun onFailure(t: Throwable) {
        future.setException(t)
    }

    override fun onSuccess(result: Void?) {
        future.set(value)
    }
}
