/*
 * Resumption state for a suspending FlowOps.collectWith call, holding locals across suspensions.
 */
package app.ui

private class ContinuationOne(completion: Continuation<ContinuationOne>?) :
    ContinuationBase(completion) {
    var data: Any? = null
    var value: Any? = null
    var index: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.data = result
        // Sets the sign bit of index before re-entering collectWith with this object.
        this.index = this.index or Int.MIN_VALUE
        return FlowOps.collectWith(null, 0, this)
    }
}
