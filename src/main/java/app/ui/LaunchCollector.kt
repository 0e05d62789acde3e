/*
 * Forwards each flow event to the controller by launching a coroutine in the controller's scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchCollector(@JvmField val controller: Controller) : (FlowEvent) -> Unit {

    override fun invoke(event: FlowEvent) {
        launch(event)
    }

    fun launch(event: FlowEvent) {
        // UNDISPATCHED runs send on the calling thread until its first suspension, so an event
        // that never suspends is sent before invoke returns.
        controller.scope().launch(start = CoroutineStart.UNDISPATCHED) {
            controller.send(event)
        }
    }
}
