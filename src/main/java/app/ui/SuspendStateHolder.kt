/*
 * Keeps the label and saved values of a suspended ContinuationHolder.resume; invokeSuspend stores
 * the result in data, sets the label's sign bit and re-enters resume with this object.
 */
package app.ui

import app.ui._u869u1ace_5
import app.ui.u864u869u1ace

/**
 * Continuation state for [ContinuationHolder.resume].
 */
class SuspendStateHolder(
    val holder: ContinuationHolder,
    continuation: _u869u1ace_5<Any?>,
) : u864u869u1ace(continuation) {
    var other: Any? = null
    var data: Any? = null
    var extra: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.data = result
        label = label or Int.MIN_VALUE
        return holder.resume(this)
    }
}
