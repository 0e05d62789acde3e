/*
 * Marks the view model LOADING, cancels the current step according to its type, and always
 * finishes in CANCELLED.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

internal suspend fun StepViewModel2.geolocationStep(location: Geolocation) {
    // With no current step, the status goes straight to CANCELLED and never passes through
    // LOADING.
    currentStep()?.let { step ->
        setStatus(NavigationState.LOADING)

        when (step) {
            is SelfieStep -> {
                step.cancel(location)
            }

            is MrtdSessionState -> {
                step.cancel(location)
            }

            is FailureStep -> {
                // FailureStep's cancel takes no location.
                step.cancel()
            }
        }
    }

    setStatus(NavigationState.CANCELLED)
}
