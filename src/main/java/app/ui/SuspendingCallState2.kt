/*
 * Holds the saved fields of a suspended executeCall run. On resume it stores the result, sets the
 * top bit of label while keeping its lower bits, and re-enters executeCall with itself.
 */
package app.ui

/**
 * Current execution's fields
 */
internal class SuspendingCallState2(
    completion: Continuation2<SuspendingCallState2>
) : ContinuationImpl7(completion) {
    var label: Int = 0
    var result: Any? = null
    var id: Any? = null
    var progress: Float = 0f
    var predicate: Any? = null
    var executor: Any? = null
    var spilled0: Any? = null
    var spilled1: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return executeCall(null, 0, 0, null, 0, null, this)
    }

}
