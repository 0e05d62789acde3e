package app.ui

import android.os.Message
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.cava.NativeObject

/**
 * Reads and updates the [NativeObject] carried by a [Message] through native calls.
 */
@OpenForTesting
class NativeMessageHolder2(message: Message) {
    private val nativeObject: NativeObject? = message.obj as? NativeObject
    val title: String get() = nativeObject?.let { `ࡣ᫙᫊`(it) } ?: ""
    val label: String get() = nativeObject?.let { `ࡤ᫙᫊`(it) } ?: ""
    val summary: String get() = nativeObject?.let { `_᫙᫊_5`(it) } ?: ""
    /** Whether the message waits on the user's answer. */
    fun hasPending(): Boolean = nativeObject?.let { `ࡳ᫙᫊`(it) } ?: false

    /** The user's answer to the message. */
    fun setPending(value: Boolean) {
        nativeObject?.let { `_᫑᫙᫊`(it, value) }
    }

    fun reset() {
        nativeObject?.let { `_ᪿ᫙᫊`(it) }
    }

    external fun `ࡣ᫙᫊`(source: NativeObject): String
    external fun `ࡤ᫙᫊`(source: NativeObject): String
    external fun `_᫙᫊_5`(source: NativeObject): String
    external fun `ࡳ᫙᫊`(source: NativeObject): Boolean
    external fun `_᫑᫙᫊`(source: NativeObject, value: Boolean)
    external fun `_ᪿ᫙᫊`(source: NativeObject): Int
}
