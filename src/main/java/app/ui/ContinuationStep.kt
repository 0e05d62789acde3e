/*
 * Holds a suspended step's saved values across resumptions. Resuming stores the result, sets the
 * sign bit of index, and re-enters ContinuationImpl7.invokeSuspendStep with itself.
 */
package app.ui

class ContinuationStep<E, C : Sink<in E>>(completion: Continuation2<in ContinuationStep<*, *>>?) : ContinuationBase(completion) {
    var pendingResult: Any? = null
    var savedState: Any? = null
    var index: Int = 0
    var collector: Any? = null
    var data: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.collector = result
        this.index = this.index or Integer.MIN_VALUE
        return ContinuationImpl7.invokeSuspendStep(null, null, this)
    }
}
