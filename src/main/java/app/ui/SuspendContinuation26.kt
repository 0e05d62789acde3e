/*
 * Holds state for a suspended FlowOps2.collect call. Resuming it stores the value, sets label's
 * top bit and calls collect again with this continuation.
 */
package app.ui

class SuspendContinuation26<T>(completion: Continuation2<Any?>) : ContinuationImpl7(completion) {
    var state: Any? = null
    var result: Any? = null
    var label: Int = 0
    var other: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        state = value
        // mark the continuation as resumed
        label = label or Int.MIN_VALUE
        return FlowOps2.collect(null, this)
    }
}
