/*
 * Holds the result, resume label and temp value for ComposeState.runSuspending. On resume,
 * invokeSuspend stores the incoming result, sets the top bit of label, and re-enters runSuspending
 * with this object.
 */
package app.ui

class ComposeStateContinuation(@JvmField val owner: ComposeState, completion: Continuation2<ComposeStateContinuation>?) : ContinuationImpl7(completion) {


    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var temp: Any? = null


    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.runSuspending(this)
    }
}
