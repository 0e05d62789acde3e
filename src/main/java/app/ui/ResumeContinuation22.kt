/*
 * Continuation state for a suspend call on owner: it stores the resumed result and re-enters
 * owner.resume with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ResumeContinuation22(
    val owner: SuspendOwner,
    completion: Continuation<in ResumeContinuation22>?,
) : ContinuationBase(completion as Continuation<Any?>?) {
    var extra: Any? = null
    var pendingData: Any? = null
    var result: Any? = null
    var state: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of state while keeping its lower bits.
        state = state or Int.MIN_VALUE
        return owner.resume(this)
    }
}
