/*
 * Continuation for SuspendCalls.runWith: on resume it stores the result in lastResult, sets
 * label's sign bit, then calls runWith again with itself.
 */
package app.ui

class ResumableCall(completion: Continuation<in ResumableCall>?) :
    ContinuationBase(completion as Continuation<Any?>?) {
    @JvmField
    var state: Any? = null
    @JvmField
    var lastResult: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        label = label or Int.MIN_VALUE
        return SuspendCalls.runWith(null, 0.0f, this)
    }
}
