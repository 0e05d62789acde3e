/*
 * Continuation that stores each resumed result and re-enters FlowOps.collectFlow with itself.
 */
package app.ui

class ResumeContinuation21(completion: Continuation<in ResumeContinuation21>) : ContinuationBase(completion) {
    var resultValue: Any? = null
    var lastInput: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        resultValue = result
        // This sets only the sign bit and keeps the lower bits, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return FlowOps.collectFlow(null, 0L, this)
    }
}
