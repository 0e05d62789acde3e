/*
 * Function wrapper that forwards each EventListener it receives to the adapter's onEvent.
 */
package app.ui

/* synthetic class */
class EmitLambda(
    private val adapter: CallbackAdapter5
) : LambdaBase<Unit>(1), Function1<EventListener, Unit> {
    override fun invoke(listener: EventListener) {
        adapter.onEvent(listener)
    }
}
