/*
 * When run, removes its captured state from the invalidation tracker.
 */
package app.ui

internal class DelegatingTask(
    private val tracker: InvalidationTracker,
    private val state: AnimatedState
) : Callback9 {
    override fun run() {
        tracker.removeState(state)
    }
}
