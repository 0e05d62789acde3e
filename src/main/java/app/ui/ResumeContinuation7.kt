/*
 * Continuation state for owner: each resume stores the result, sets the sign bit of label, and
 * re-enters owner.resume with this object.
 */
package app.ui

class ResumeContinuation7(
    val owner: StateMachineOp,
    completion: Continuation2?
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.resume(null, this)
    }
}
