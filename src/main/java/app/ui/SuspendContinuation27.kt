/*
 * Keeps a resumable call's saved values and state. Resuming stores the result and re-enters
 * FlowOps.run with this continuation.
 */
package app.ui

class SuspendContinuation27(completion: Continuation2<in SuspendContinuation27>?) :
    ContinuationBase(completion as Continuation2<Any?>?) {
    @JvmField var receiver: Any? = null
    @JvmField var result: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var value0: Any? = null
    @JvmField var value1: Float = 0f
    @JvmField var value2: Any? = null
    @JvmField var value3: Any? = null
    @JvmField var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged. For
        // example, 1 becomes Int.MIN_VALUE + 1.
        this.state = state or Int.MIN_VALUE;
        return FlowOps.run(null, 0L, null, this@SuspendContinuation27)
    }
}
