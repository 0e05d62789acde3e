/*
 * Continuation that stores the resumed result, flags its state and re-enters owner.suspendCall
 * with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendingCallContinuation(
        val owner: ChannelSource,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var state = 0

    var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting Integer.MIN_VALUE turns on the highest bit and leaves the lower state bits
        // unchanged.
        state = state or Integer.MIN_VALUE
        return owner.suspendCall(null, null, this)
    }
}
