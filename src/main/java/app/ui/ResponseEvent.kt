package app.ui

import android.os.Message
import com.weltatro.cava.NativeObject

/** The core's challenge response for the order (queue message 14): the native object the message carries. */
class ResponseEvent(message: Message) {
    @JvmField val handle: NativeObject? = message.obj as? NativeObject
}
