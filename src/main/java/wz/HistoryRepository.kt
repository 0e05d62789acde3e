package wz

import android.content.Context
import android.os.Message
import app.ui.Account
import com.weltatro.bus.R
import com.weltatro.bus.history.EventDetailsItem
import com.weltatro.cava.IdentityHistory

/**
 * The identity's history: the core's message that the settings keep on the account ([Account.historyRequest])
 * read as its events.
 */
class HistoryRepository(private val context: Context, private val account: Account) {

    val searchHint: String get() = context.getString(R.string.history_search)

    /** The events of the kept history (none without one); fails where the core cannot read them. */
    fun load(): List<EventDetailsItem> {
        val request = account.historyRequest ?: return emptyList()
        val message = Message.obtain()
        message.obj = request.nativeObject
        val events = ArrayList<EventDetailsItem>()
        IdentityHistory(message).setEvents(events)
        return events
    }
}
