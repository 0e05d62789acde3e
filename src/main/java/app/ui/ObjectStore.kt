/*
 * Thin wrapper over the shared SubscriberState.state, so all instances see the same items; add
 * stores whatever take() returns.
 */
package app.ui

class ObjectStore {
    fun items(): List<Outcome> = SubscriberState.state.items()
    fun add(item: Any?) { SubscriberState.state.put(item.toItem()) }
    fun remove(index: Int) { SubscriberState.state.remove(index) }
    fun clear() { SubscriberState.state.clear() }

    private fun Any?.toItem(): Any? = SubscriberState.state.take()
}
