/*
 * Holds the saved fields of a suspended Scheduler3.scheduler run for one owner. On resume it
 * stores the result, sets the top bit of label, and re-enters scheduler with itself.
 */
package app.ui

/**
 * Current execution's fields
 */
internal class SuspendingInvokeState (
    private val owner: Scheduler3,
    completion: Continuation2<SuspendingInvokeState>
) : ContinuationImpl7(completion) {
    var spilled0: Any? = null
    var label: Int = 0
    var result: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return Scheduler3.scheduler(owner, null, null, this)
    }

}
