/*
 * Continuation frame for SmoothScroller.awaitFrame that keeps the result, state and saved value
 * across a suspension.
 */
package app.ui

class ContinuationWrapper2(
    @JvmField var `owner`: SmoothScroller,
    completion: Continuation2<Any?>?,
) : ContinuationImpl7(completion) {
    @JvmField var result: Any? = null

    @JvmField var state: Int = 0

    @JvmField var saved: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption when awaitFrame re-enters with this
        // frame.
        this.state = this.state or Int.MIN_VALUE
        return owner.awaitFrame(this)
    }
}
