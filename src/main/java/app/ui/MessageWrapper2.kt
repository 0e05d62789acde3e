/*
 * wrap passes a Message to dispatch, which picks its branch by kind modulo a value from
 * Constants.slot1(). Remainder 3 wraps the Message in a NativeMessageHandler, and other remainders
 * return null.
 */
package app.ui

import android.os.Message

object MessageWrapper2 {
    const val KIND = 0

    @JvmStatic
    fun dispatch(kind: Int, vararg args: Any?): Any? {
        val switchKey = 0x866613cd.toInt() xor Constants.slot1()
        when (kind % switchKey) {
            3 -> {
                val msg = args[0] as Message
                return NativeMessageHandler(msg)
            }
            else -> return null
        }
    }

    @JvmStatic
    fun wrap(msg: Message): NativeMessageHandler {
        return dispatch(571301, msg) as NativeMessageHandler
    }
}
