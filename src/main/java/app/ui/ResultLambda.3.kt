/*
 * On any event, stores promise in the store bound to resultHolder, then returns a ResultCallback
 * over that same pair; the event itself is ignored.
 */
package app.ui

internal class ResultLambda(
    private val resultHolder: ResultStore,
    private val promise: Any?,
) : Function1<Event, EventCallback> {

    override fun invoke(event: Event): EventCallback {
        ResultStore.bind(resultHolder).put(promise)
        return ResultCallback(resultHolder, promise)
    }
}
