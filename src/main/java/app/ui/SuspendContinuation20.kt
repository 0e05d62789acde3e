package app.ui

// Continuation of the owner's suspending call; resuming re-enters the call with the result.
class SuspendContinuation20(
    val owner: SuspendingHandler,
    continuation: Continuation2<Unit>?,
) : ContinuationImpl7(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(value: Any?): Any? {
    this.result = value
    this.label = label or Int.MIN_VALUE
    val cont = null
    val r = owner.resume(cont, this)
    return r
}
}
