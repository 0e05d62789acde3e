/*
 * Continuation that, on resumption, records the result, sets the top bit of label and calls
 * ComposeOwner.resume again with itself.
 */
package app.ui

class SuspendContinuation18(val owner: ComposeOwner, continuation: Continuation2<Any?>?)
    : ContinuationImpl7(continuation) {
    var capturedA: Any? = null
    var capturedB: Any? = null
    var suspendResult: Any? = null
    var flag = false
    var state: Any? = null
    var value: Any? = null
    var label: Int = 0
    var slot = 0
    override fun invokeSuspend(result: Any?): Any? {
        suspendResult = result
        // Or-ing Int.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        label = label or Int.MIN_VALUE
        return ComposeOwner.resume(owner, false, this)
    }
}
