package app.ui

import com.weltatro.bus.location.Geolocation

internal suspend fun StepViewModel2.geolocationStep(location: Geolocation) {
    currentStep?.let { step ->
        stepState.setStatus(StepStatus.RUNNING)

        when (step) {
            is Disposable -> {
                step.cancel(location)
            }

            is CancelledState -> {
                step.cancel(location)
            }

            is FailureStep -> {
                step.cancel()
            }
        }
    }

    stepState.setStatus(StepStatus.DONE)
}
