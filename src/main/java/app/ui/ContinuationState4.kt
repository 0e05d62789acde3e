package app.ui

import kotlin.coroutines.Continuation

/** Continuation state for the owner's suspend function: state machine label and saved locals. */
class ContinuationState4(
    private val owner: ContinuationOwner,
    continuation: Continuation<Any?>?
) : ContinuationBase(continuation = continuation) {

    @JvmField var label = 0
    @JvmField var savedA: Any? = null
    @JvmField var savedB: Any? = null
    @JvmField var savedC: Any? = null
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or 0x80000000.toInt()
        return owner.resumeFrom(this)
    }
}
