/*
 * Forwards events collected from a flow to an IdCardReplaceActivity through its static handlers;
 * null events are dropped without any call.
 */
package app.ui

import com.weltatro.bus.activities.idcard.IdCardReplaceActivity
import kotlinx.coroutines.flow.FlowCollector as EventCollector

class ActivityEventHandler<T : NavigationEvent?>(val activity: IdCardReplaceActivity) : EventCollector<T> {

    private suspend fun handleEvent(event: T) {
        event?.let {
            // The two type checks are independent, so an event of both types reaches both
            // handlers, failure first.
            if (it is FailureEvent) {
                IdCardReplaceActivity.handleStepStatic(activity, it.failure())
            }
            if (it is StateChangeEvent) {
                IdCardReplaceActivity.dispatchEventStatic(activity, it)
            }
        }
    }

    override suspend fun emit(value: T) {
        handleEvent(value)
    }
}
