/*
 * Collects the activity's view-model flow into a HistoryActivityHandler, suspending until
 * collection ends.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryActivity

suspend fun HistoryActivity.collectHistory() {
    HistoryActivity.viewModelOf(this).flow().collect(HistoryActivityHandler(this))
}
