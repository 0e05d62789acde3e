/*
 * Handles an event by dispatching the owner with its data, then returns a new MrtdSessionState
 * wrapping that same data.
 */
package app.ui

internal class ActionHandler7(
    private val dispatcher: Dispatcher,
    private val owner: OwnerHandle,
    private val data: ProcessOwnerData) : LambdaBase<Callback9>(1),
    (Event) -> Callback9{

        override fun invoke(event: Event): Callback9
    {
        dispatcher.dispatch(owner, data)
        return MrtdSessionState(data)
    }
}
