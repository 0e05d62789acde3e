package app.ui

import android.os.Message

/** A request of the core to open another app's screen. */
class IntentMessage(message: Message) : NativeMessage(message)
