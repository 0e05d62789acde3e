/*
 * Continuation for a suspending step of FlushTarget: it stores the value it resumes with and
 * passes itself back to suspendStep.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendContinuation43(
    val target: FlushTarget,
    completion: Continuation<SuspendContinuation43>
) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0
    var state: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed, so suspendStep can tell a
        // re-entry from a first call.
        this.label = this.label or Int.MIN_VALUE
        return target.suspendStep(this)
    }
}
