/*
 * Collects the activity view model's navigation events with a StepUpHandler bound to that
 * activity, suspending until the flow completes.
 */
package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity

@Marker4
internal class StepUpFlowCollector(
    private val activity: StepUpNavigatingActivity
) {
    suspend fun collect() {
        activity.viewModel().navigationEvents().collect(StepUpHandler(activity))
    }
}
