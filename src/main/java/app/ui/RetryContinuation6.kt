/*
 * Continuation state for RouteNodeImpl.suspendStep. On resume it stores the result, marks the
 * label and re-enters suspendStep with itself, so the step continues from its saved label.
 */
package app.ui

import kotlin.coroutines.Continuation

class RetryContinuation6(
    val owner: RouteNodeImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var label = 0
    var offset: Long = 0
    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        this.label = this.label or Integer.MIN_VALUE
        return owner.suspendStep(0L, null, this)
    }
}
