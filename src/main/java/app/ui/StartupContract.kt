package app.ui

import android.os.Message

/** What the start page does for its start-up: drop what is pending, take a delayed message, say whether it may go on. */
interface StartupContract {
    fun clearPending()

    fun handleDelayed(message: Message)

    fun isEnabled(): Boolean
}
