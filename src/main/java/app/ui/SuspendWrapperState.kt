package app.ui

/**
 * Continuation for [Wrapper.run]; the high bit of [state] marks a resumed call.
 */
class SuspendWrapperState(
    private val owner: Wrapper,
    completion: ContinuationRef<in SuspendWrapperState>,
) : ContinuationFrame(completion as ContinuationRef<Any?>) {

    var state: Int = 0

    var data: Any? = null

    var heldFirst: Any? = null

    var heldSecond: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        data = value
        state = state or Int.MIN_VALUE
        return Wrapper.run(owner, null, this)
    }

}
