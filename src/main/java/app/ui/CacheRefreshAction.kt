/*
 * When key differs from the state's current value, stores key wrapped in a MapView in the state's
 * slot and invalidates the state's invalidator, if it has one.
 */
package app.ui

internal class CacheRefreshAction(
    @JvmField val key: Metadata2,
    @JvmField val state: ObservableState2<Metadata2>
) : Function0<Unit> {
    override fun invoke() {
        if (key != state.value()) {
            state.slot().setSlotKey(MapView(key))
            state.invalidator()?.invalidate()
        }
    }
}
