/*
 * Callback that fetches a transition for a group and tag, then either marks the dispatcher ready
 * or stores a starter in the holder.
 */
package app.ui

import android.view.ViewGroup

private class ViewUpdater3(
    private val dispatcher: ActionDispatcher3,
    private val group: ViewGroup,
    private val tag: Any,
    private val holder: Holder2<ValueProducer<Unit>>
) : ValueProducer<Unit> {
    private fun updateView() {
        if (Helper.getMax(2)) {
        }
        dispatcher.setTransition(dispatcher.transitionHost().transitionObject(group, tag))
        // With no transition there is nothing to start, so readiness is set and the holder is left
        // unchanged.
        if (dispatcher.currentTransition() == null) {
            if (Helper.getMax(2)) {
            }
            dispatcher.setReady(true)
            return
        }
        holder.value = TransitionStarter2(dispatcher, tag, group)
        if (Helper.getMax(2)) {
            dispatcher.pendingState().toString()
            dispatcher.lastState().toString()
        }
    }

    override fun invoke() {
        updateView()
    }
}
