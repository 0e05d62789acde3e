package support

import android.os.Message

/** What the start page's message handler hands back to the screen: its messages, the session's load and the observer. */
interface StartupMessages {
    fun onStartupMessage(message: Message)

    fun onSessionLoadDone()

    fun deregisterIdentityObserver()
}
