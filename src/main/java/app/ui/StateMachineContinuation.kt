/*
 * Continuation frame holding a coroutine's saved state, result, extra value and label. Each resume
 * stores the result, sets the sign bit of label and re-enters runStateMachine with this frame.
 */
package app.ui

import kotlin.coroutines.Continuation

class StateMachineContinuation(completion: Continuation<Any?>?) :
    ContinuationBase(completion) {

    var state: Any? = null

    var result: Any? = null
    var extra: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return runStateMachine(null, null, this)
    }
}
