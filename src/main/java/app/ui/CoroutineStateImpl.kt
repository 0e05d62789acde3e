@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [SuspendingCall.call] after a suspension point.
 */
class CoroutineStateImpl<E>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // Result passed in on resumption
    var value: Any? = null

    var result: Any? = null
    var label: Int = 0
    var spilledValue: Any? = null

    /**
     * Stores the resumption result, marks the label and calls back into the suspending function.
     *
     * @param result The result from resuming execution
     * @return The value returned by the suspending function
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result

        // Mark the label so the suspending function knows it is being resumed
        this.label = this.label or Int.MIN_VALUE

        return SuspendingCall.call(null, this)
    }
}
