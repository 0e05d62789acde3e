/*
 * Stores the resumed result, sets the sign bit of flags to mark the resumption, then re-enters
 * traceSectionSuspending with itself as the continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendContinuation41<T>(continuation: Continuation<*>?) : ContinuationBase(continuation) {
    var result: Any? = null
    var owner: Any? = null
    var label: Int = 0
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.flags = flags or Int.MIN_VALUE
        return traceSectionSuspending(null, 0, null, this)
    }
}
