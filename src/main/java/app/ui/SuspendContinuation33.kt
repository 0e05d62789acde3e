/*
 * Keeps resume state for FlushTarget.suspendFor. On resume it saves the outcome, sets the top bit
 * of label, and calls suspendFor again with itself.
 */
package app.ui

class SuspendContinuation33(
    private val owner: FlushTarget,
    completion: Resumable<in SuspendContinuation33>
) : ContinuationBase(completion) {
    var result: Any? = null
    var savedFlag = false
    var label = 0
    var savedValue: Any? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        this.result = outcome
        this.label = this.label or Int.MIN_VALUE
        return owner.suspendFor(false, this)
    }
}
