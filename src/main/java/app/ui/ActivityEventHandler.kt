package app.ui

import com.weltatro.bus.activities.idcard.IdCardReplaceActivity

class ActivityEventHandler<T : NavigationEvent?>(val activity: IdCardReplaceActivity) : EventCollector<T> {

    private suspend fun handleEvent(event: T) {
        event?.let {
            if (it is FailureEvent) {
                IdCardReplaceActivity.handleStepFailure(activity, it.failure())
            }
            if (it is StateChangeEvent) {
                IdCardReplaceActivity.handleStateChange(activity, it)
            }
        }
    }

    override suspend fun emit(value: T) {
        handleEvent(value)
    }
}
