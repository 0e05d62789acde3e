package app.ui

/**
 * Continuation for [TaskHandler.resume]; the high bit of [state] marks a resumed call.
 */
class SuspendContinuationState(
    private val owner: TaskHandler,
    completion: ContinuationRef<in SuspendContinuationState>,
) : ContinuationFrame(completion as ContinuationRef<Any?>) {

    var state: Int = 0

    var data: Any? = null

    var heldFirst: Any? = null

    var heldSecond: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        data = value
        state = state or Int.MIN_VALUE
        return owner.resume(null, this)
    }

}
