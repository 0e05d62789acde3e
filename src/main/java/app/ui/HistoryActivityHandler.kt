/*
 * Handles history-screen events: each value first resets the view model, then a RESET action
 * clears the activity, resolves a null result and closes the screen, while any other action shows
 * the result of clicking the first item.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryActivity

class HistoryActivityHandler<T>(
    private val activity: HistoryActivity
) : EventCollector<T> {

    override suspend fun emit(value: T) {
        activity.viewModel.resetState()
        // The cast expects every emitted value to be a ValueHolder17, and any other type throws
        // ClassCastException.
        when ((value as ValueHolder17).action) {
            ActionType.RESET -> {
                activity.resetState()
                activity.resultHandler.resolveResult(null)
                activity.closeScreen()
            }
            else -> {
                val item = activity.getItem(0)
                ViewPresenter.show(item.handleItemClick(AnalyticsEvent.DEFAULT).notifyViewChanged(activity))
            }
        }
    }

}
