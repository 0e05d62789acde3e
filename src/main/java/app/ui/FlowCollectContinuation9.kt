/*
 * Resumption state for FlowCollectRunner.collect: invokeSuspend stores the resumed result, sets
 * the sign bit of state, and re-enters collect with this object.
 */
package app.ui

private class FlowCollectContinuation9<E>(completion: Continuation<FlowCollectContinuation9<E>>?) :
    ContinuationBase(completion) {
    var data: Any? = null
    var state: Int = 0
    var index: Int = 0
    var collectState: Any? = null
    var result: Any? = null
    var count: Int = 0
    override fun invokeSuspend(result: Any?): Any {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        return FlowCollectRunner.collect(null, 0, this)
    }
}
