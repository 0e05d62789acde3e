package app.ui

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity

/**
 * Runs a [StepUpCollector] for the hosting activity while it is in the [ProviderKind.ACTIVE] state.
 *
 * @param activity The activity hosting the step-up flow.
 */
class StepUpNavigationCoroutine(private val activity: StepUpNavigatingActivity) {

    /**
     * Repeats a [StepUpCollector] on [activity] in the [ProviderKind.ACTIVE] state.
     */
    suspend fun invoke() {
        LifecycleRepeater.repeatInState(activity, ProviderKind.ACTIVE, StepUpCollector(activity))
    }
}
