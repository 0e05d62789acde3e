/*
 * Keeps the label, last result and a saved Long for a suspended PlaybackClock.tick; invokeSuspend
 * records the result, sets the label's sign bit and calls tick again with zeros and itself.
 */
package app.ui

import app.ui._u869u1ace_5
import app.ui.u864u869u1ace

/**
 * Continuation state for [PlaybackClock.tick].
 */
class ResumableCollectContinuation(
    val owner: PlaybackClock,
    continuation: _u869u1ace_5<Any?>,
) : u864u869u1ace(continuation) {
    var result: Any? = null
    var label: Int = 0
    var savedLong: Long = 0L

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.tick(0L, 0L, this)
    }
}
