/*
 * Collects a flow and passes the state of each StepContainer value to the activity's
 * onStateChange. Nulls and other values are ignored.
 */
package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity
import kotlinx.coroutines.flow.FlowCollector

class StepUpHandler<T>(private val activity: StepUpNavigatingActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a non-null value that is not a GeoResult arrives.
        handleEvent(value as GeoResult?)
    }

    suspend fun handleEvent(event: GeoResult?) {
        event.let {
            if (it is StepContainer) {
                activity.onStateChange(it.state)
            }
        }
    }
}
