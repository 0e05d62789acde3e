/*
 * Adapts GestureTracker.dispatchPending into a no-argument callback, passing the stored action and
 * filter on every invoke.
 */
package app.ui

class ActionRunnable3(
    val action: GestureTracker,
    val filter: BaseFilter,
) : ValueProducer<Unit> {
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        GestureTracker.dispatchPending(action, filter)
    }
}
