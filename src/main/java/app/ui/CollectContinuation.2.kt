/*
 * Keeps the state of a suspended collect on a TransformingFlow and re-enters that collect when
 * resumed.
 */
package app.ui

import kotlin.coroutines.Continuation

class CollectContinuation(val upstream: TransformingFlow, continuation: Continuation<Any>) : ContinuationBase(continuation) {
    var pendingValue: Any? = null
    var result: Any? = null
    var label = 0
    var savedValue: Any? = null

    override fun invokeSuspend(value: Any): Any {
        this.pendingValue = value
        // sets the sign bit of label
        this.label = (Int.MIN_VALUE + this.label) - (this.label and Int.MIN_VALUE)
        return this.upstream.collect(null, this)
    }
}
