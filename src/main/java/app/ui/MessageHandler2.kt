/*
 * Receives Android Message objects and offers an id-based generic dispatch.
 */
package app.ui

import android.os.Message

public interface MessageHandler2 {

    public fun handleMessage(p1: Message)

    public fun dispatch(id: Int, vararg args: Any?): Any?
}
