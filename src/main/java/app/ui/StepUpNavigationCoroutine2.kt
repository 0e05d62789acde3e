/*
 * Collects the activity's step-up action events into a StepUpFlowCollector inside a
 * repeatOnLifecycle block keyed to ProviderKind.Resumed.
 */
package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity

class StepUpNavigationCoroutine2(
    private val activity: StepUpNavigatingActivity,
) {

    suspend fun invokeSuspend() {
        repeatOnLifecycle(
            activity,
            ProviderKind.Resumed,
        ) {
            activity.stepUpActions.events.collect(StepUpFlowCollector(activity))
        }
    }
}
