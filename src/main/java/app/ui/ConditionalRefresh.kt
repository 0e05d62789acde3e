/*
 * No-argument callback that refreshes the event source only when its state reports done, and
 * otherwise does nothing.
 */
package app.ui

class ConditionalRefresh(val eventSource: EventSource) : ValueProducer<Unit> {
    override fun invoke() {
        checkAndRefresh()
    }

    fun checkAndRefresh() {
        if (eventSource.state().isDone()) {
            eventSource.refresh()
        }
    }

}
