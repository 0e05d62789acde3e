/*
 * Continuation for SuspendTask.execute: each resume stores the result, sets the label's sign bit
 * and re-enters execute with this continuation.
 */
package app.ui

class SuspendContinuation6(continuation: Continuation2<Any?>?) : ContinuationImpl7(continuation) {
    var input: Any? = null
    var result: Any? = null
    var label: Int = 0
    var savedValue: Any? = null
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = label or Integer.MIN_VALUE
        return SuspendTask.execute(null, null, this)
    }
}
