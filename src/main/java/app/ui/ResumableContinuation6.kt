package app.ui

/**
 * Stores the value it is resumed with, then re-enters ComposeOwner.resume, passing itself.
 */
internal class ResumableContinuation6(
    private val owner: ComposeOwner,
    completion: Continuation2?
) : ContinuationImpl7(completion) {

    var result: Any? = null
    var flagStateSnapshot: Boolean = false
    var label: Int = 0
    var exceptionCache: Any? = null
    var pendingValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps the low bits; for example 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return ComposeOwner.resume(
            owner,
            false,
            this
        )
    }
}
