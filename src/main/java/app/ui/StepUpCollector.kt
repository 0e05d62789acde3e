/*
 * Suspends while collecting the activity's live state data into a StepUpEventHandler built for
 * that same activity.
 */
package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity

class StepUpCollector(
    private val activity: StepUpNavigatingActivity,
) {
    suspend fun collect() {
        activity.stateSource().liveData().collect(StepUpEventHandler(activity))
    }
}
