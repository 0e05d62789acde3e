/*
 * A continuation object whose mutable fields hold values between resumptions, passed back into
 * runStep whenever it resumes.
 */
package app.ui

class SuspendContinuation10(
    completion: Continuation2<in SuspendContinuation10>?,
) : ContinuationBase(completion) {
    var started = false
    var result: Any? = null
    var receiver: Any? = null
    var source: Any? = null
    var target: Any? = null
    var flow: Any? = null
    var collector: Any? = null
    var emitter: Any? = null
    var index: Int = 0
    var value: Any? = null
    var failed = false
    var cause: Any? = null
    var label: Int = 0

    override fun invokeSuspend(res: Any?): Any? {
        this.result = res
        // Sets the top bit of label and keeps its lower bits before runStep is re-entered with
        // this object.
        this.label = this.label or Int.MIN_VALUE
        return runStep(null, null, null, null, false, false, this)
    }
}
