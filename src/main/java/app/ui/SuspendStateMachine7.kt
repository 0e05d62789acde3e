package app.ui

/**
 * Continuation that resumes [owner] through [StateMachineBase.resumeState].
 */
internal class SuspendStateMachine7(
    val owner: StateMachineBase,
    completion: Continuation<in SuspendStateMachine7>?,
) : ContinuationBase(completion as Continuation<Any?>?) {
    /** Raw result value recorded by [invokeSuspend]. */
    var result: Any? = null

    /** State label; its sign bit is set on every call to [invokeSuspend]. */
    var label: Int = 0

    var extra: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only bit 31 is set and the state bits are kept, so label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return owner.resumeState(this)
    }

}
