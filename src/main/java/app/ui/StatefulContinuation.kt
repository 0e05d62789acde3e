/*
 * Resumption state for FlowOps.startWith, with slots for values kept across suspensions.
 */
package app.ui

private class StatefulContinuation(completion: Continuation<StatefulContinuation>?) : ContinuationBase(completion) {
    var value: Any? = null
    var result: Any? = null
    var lastResult: Any? = null
    var label: Int = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.lastResult = result
        // Stores the resumed result, sets the sign bit of label, then re-enters startWith with
        // this object as the continuation.
        this.label = this.label or Int.MIN_VALUE
        return FlowOps.startWith(null, 0, null, this)
    }
}
