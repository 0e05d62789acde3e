package app.ui

import kotlin.coroutines.Continuation

class ResumeState10(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the flow
        label = label or Int.MIN_VALUE
        return ComposeHelpers.runFlow(null, null, null, this)
    }
}
