package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity
import com.weltatro.bus.application.BankIDActivity

/**
 * The event details screen's handler: the identity observer's handle (the identities changed) closes the shown
 * history and leaves for the start page while the screen is shown; other messages go to the activity's routing.
 */
class HistoryDetailsHandler(
    parent: BankIDActivity,
    @JvmField val navigation: NavigationHost,
    @JvmField val operations: OperationStateOwner
) : ActivityHandler(parent) {

    init {
        if (parent !is HistoryDetailsActivity)
            throw IllegalArgumentException()
    }

    override fun handleMessage(msg: Message): Boolean =
        when (msg.what) {
            MessageKind.IDENTITY_EVENT.what -> {
                (msg.obj as? NativeHandle)?.close()
                if (operations.historyProcessingOperation == 1) navigation.onNavigateAway()
                true
            }
            else -> super.handleMessage(msg)
        }
}
