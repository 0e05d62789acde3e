package app.ui

import android.os.Message

/** A request to read an identity document (passport chip) that the core sent. */
class MrtdMessage(message: Message) : NativeMessage(message)
