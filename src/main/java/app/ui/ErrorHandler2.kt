/*
 * Cancels the callback's marker whenever invoked, ignoring the throwable.
 */
package app.ui

class ErrorHandler2(
    val callback: Callback,
    val marker: Marker9,
) : LambdaBase(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        callback.cancel(marker)
    }
}
