/*
 * Contract for handling Android Messages and answering integer-coded calls with any arguments.
 */
package app.ui

import android.os.Message

interface MessageDispatcher {
    fun handle(msg: Message)
    fun dispatch(code: Int, vararg args: Any?): Any?
}
