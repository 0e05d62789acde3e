/*
 * Continuation frame that, on resume, stores the value in result, sets the sign bit of state and
 * re-enters the outer ResumingStateMachine with itself as the frame.
 */
package app.ui

class SuspendContinuation3(
    @JvmField val outer: ResumingStateMachine,
    completion: Resumable<Any?>?
) : ContinuationFrame(completion) {

    @JvmField var arg: Any? = null
    @JvmField var result: Any? = null
    @JvmField var state: Int = 0
    @JvmField var reserved: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        state = state or Int.MIN_VALUE
        return outer.invokeSuspendResult(null, this)
    }
}
