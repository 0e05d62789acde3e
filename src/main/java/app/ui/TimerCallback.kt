package app.ui

import java.util.TimerTask

class TimerCallback(private val action: (TimerTask) -> Unit) : TimerTask() {
    override fun run() {
        call(613159)
    }

    // Members are reached by the remainder of the tag.
    fun call(tag: Int, vararg args: Any?): Any? {
        when (tag % (0x866613cd.toInt() xor DispatchKey.value())) {
            2003 -> {
                action(this)
                return null
            }
            else -> return null
        }
    }
}
