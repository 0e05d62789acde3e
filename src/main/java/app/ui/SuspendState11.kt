/*
 * Continuation object for owner.suspendStep: on resume it saves the result, flags state, and calls
 * suspendStep again with itself, so the saved fields carry data between steps.
 */
package app.ui

class SuspendState11(
    val owner: PageHost,
    completion: Continuation<Any?>
) : ContinuationBase(completion) {
    var state: Int = 0
    var savedThis: Any? = null
    var savedValue: Any? = null
    var savedArg: Any? = null
    var savedResult: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        savedResult = result
        // Sets the sign bit and keeps the lower bits, so the step number survives alongside the
        // flag.
        state = state or Int.MIN_VALUE
        return owner.suspendStep(null, null, this)
    }
}
