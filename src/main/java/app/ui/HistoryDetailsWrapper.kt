/*
 * Handler for the history details screen that refuses to be built for any other activity.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity
import com.weltatro.bus.application.BankIDActivity

class HistoryDetailsWrapper(
    activity: BankIDActivity,
    override val lock: DispatchTarget,
    override val viewModelFrom: ActivityMessageHandler3
) : BankIdMessageHandler5(activity, lock, viewModelFrom) {

    init {
        // Runs after the superclass constructor, so a wrong activity throws a message-less
        // IllegalArgumentException.
        if (activity !is HistoryDetailsActivity) {
            throw IllegalArgumentException()
        }
    }
}
