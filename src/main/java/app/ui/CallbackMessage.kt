package app.ui

import android.os.Message

/** A QR code order that the core sent back to the start page. */
class CallbackMessage(message: Message) : NativeMessage(message)
