package app.ui

/**
 * Continuation that stores the resumed result and calls back into [ContinuationOwner.invoke].
 */
internal class SuspendLambdaContinuation(
    private val owner: ContinuationOwner,
    completion: Continuation2<Any?>?,
) : ContinuationImpl7(completion) {

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result : Any?): Any? {
        this.result = result
        // The high bit marks this call as a resumption.
        label = label or Int.MIN_VALUE
        return this.owner.invoke(null, this)
    }
}
