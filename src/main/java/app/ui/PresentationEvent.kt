package app.ui

import android.os.Message
import com.weltatro.cava.NativeObject

/** The core's presentation of an ID card for the order (queue message 50): the native object the message carries. */
class PresentationEvent(message: Message) {
    @JvmField val handle: NativeObject? = message.obj as? NativeObject
}
