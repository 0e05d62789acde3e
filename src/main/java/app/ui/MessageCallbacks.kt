/*
 * Declares callbacks built around android.os.Message for sending, posting, forwarding and handling
 * messages, along with lifecycle and change notifications and a code-keyed dispatch.
 */
package app.ui

import android.os.Message

public interface MessageCallbacks {
   public fun dispatch(code: Int, vararg args: Any?): Any?

   public fun forwardMessage(msg: Message)

   public fun handleMessage(msg: Message)

   public fun onFlushEvents()

   public fun onReady()

   public fun onReceivedShowAuthSignMessage(item: Message)

   public fun onRelease()

   public fun onResult(result: Any?)

   public fun onStateChanged(state: Int)

   public fun onValueChanged(value: Int)

   public fun postMessage(msg: Message)

   public fun sendMessage(msg: Message)
}
