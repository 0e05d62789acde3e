/*
 * Handles a BusEvent by pushing a FlowBuilder built from the stored reducer, layoutState and
 * listener onto store, then returns a ResetListener bound to that same store.
 */
package app.ui

internal class SessionAction(
    private val store: ProviderRegistry2,
    private val reducer: ScopedCache2,
    private val layoutState: SubcomposeLayoutState,
    private val listener: ActionListener,
) : (BusEvent) -> Callback9 {
    override fun invoke(event: BusEvent): Callback9 {
        store.push(
            operation =
                FlowBuilder(
                    reducer = reducer,
                    layoutState = layoutState,
                    listener = listener,
                ),
        )
        return ResetListener(store = store)
    }
}
