/*
 * Keeps the saved state of a suspended NearestValueFinder call and, when resumed, stores the
 * result and re-enters finder.resume with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class FlowCollectContinuation8(
    val finder: NearestValueFinder,
    completion: Continuation<Any?>
) : ContinuationBase(completion) {
    var result: Any? = null
    var label = 0
    var value: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 2
        // becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return finder.resume(null, this)
    }
}
