package app.ui

import android.os.Message

/** A request for the security code that the core sent. */
class MessageEvent(message: Message) : NativeMessage(message)
