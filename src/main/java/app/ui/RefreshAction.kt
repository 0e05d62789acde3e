/*
 * Invoking it creates a sink for the owner and attaches that sink with the owner's current state.
 */
package app.ui

internal class RefreshAction(private val owner: StateOwner) : Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    fun refresh() {
        val sink = StateOwner.createSink(owner)!!
        StateOwner.attach(owner, sink, StateOwner.currentState(owner))
    }
}
