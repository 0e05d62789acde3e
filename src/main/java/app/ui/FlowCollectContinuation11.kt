package app.ui

internal class FlowCollectContinuation11(
    private val combinedFlow: CombinedFlow4,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit to flag this continuation as resumed
        label = label or Int.MIN_VALUE
        return combinedFlow.collect(null, this)
    }
}
