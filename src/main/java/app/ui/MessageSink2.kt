/*
 * Receives Android messages and offers an integer-id dispatch that takes variadic arguments.
 */
package app.ui

import android.os.Message

interface MessageSink2 {
    fun onMessage(message: Message)

    fun dispatch(signature: Int, vararg args: Any?): Any?
}
