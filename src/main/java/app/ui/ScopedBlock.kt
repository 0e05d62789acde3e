/*
 * Starts observing state on tracker when invoked, then returns a DelegatingTask that holds the
 * same tracker and state.
 */
package app.ui

class ScopedBlock(
    @JvmField val tracker: InvalidationTracker,
    @JvmField val state: AnimatedState
) : LambdaBase<Callback9>(1), Function1<Event<Any>, Callback9> {
    override fun invoke(event: Event<Any>): Callback9 {
        tracker.observe(state)
        return DelegatingTask(tracker, state)
    }
}
