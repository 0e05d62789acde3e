/*
 * Deferred action that asks the dispatcher's store to dispose the captured view group under its
 * key.
 */
package app.ui

import android.view.ViewGroup

internal class ViewGroupDisposeAction(
    private val dispatcher: ActionDispatcher3,
    private val group: ViewGroup,
    private val key: Any
) : ValueProducer<Unit> {
    override fun invoke() {
        dispatcher.store().disposeView(group, key)
    }
}
