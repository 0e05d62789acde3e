/*
 * Refreshes the state's event sink whenever an event arrives undismissed.
 */
package app.ui

class Dismisser(val state: StateHolder11) : Function1<Event2, Unit> {
    override fun invoke(hubConfig: Event2) {
        if (!hubConfig.isDismissed()) {
            this.state.eventSink().refresh()
        }
    }
}
