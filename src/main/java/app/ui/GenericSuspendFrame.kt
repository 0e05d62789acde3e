/*
 * Holds the locals, label and last result of a suspended PlaybackClockHelper.resume; invokeSuspend
 * stores the result, sets the label's sign bit and re-enters resume with this frame.
 */
package app.ui

import app.ui._u869u1ace_5
import app.ui.u864u869u1ace

/**
 * Continuation state for [PlaybackClockHelper.resume].
 */
class GenericSuspendFrame<E>(
    continuation: _u869u1ace_5<Any?>,
) : u864u869u1ace(continuation) {
    var local1: Any? = null
    var local2: Any? = null
    var local3: Any? = null
    var result: Any? = null
    var scope: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Adds Int.MIN_VALUE only when the sign bit is clear and adds zero when it is already set,
        // so the bit ends up set either way.
        label += Int.MIN_VALUE - (label and Int.MIN_VALUE)
        return PlaybackClockHelper.resume(null, null, this)
    }
}
