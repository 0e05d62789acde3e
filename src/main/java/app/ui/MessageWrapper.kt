package app.ui

import android.os.Message

/** A sign request the core sent; the start page opens the sign screen for it. */
class MessageWrapper(message: Message) : NativeMessage(message)
