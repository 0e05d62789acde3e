package app.ui

@Suppress("UNCHECKED_CAST")
class ResumableContinuation3(
    @JvmField val owner: SuspendFunctionWrapper,
    completion: Continuation<in ResumableContinuation3>
) : ContinuationBase(completion as Continuation<Any?>) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit to mark the call as resumed.
        label = label or Int.MIN_VALUE
        return owner.suspendCall(null, this)
    }
}
