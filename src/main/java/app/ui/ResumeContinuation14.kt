/*
 * Continuation for a ComposeState suspend call. On resumption it stores the incoming result, sets
 * the sign bit of label and passes itself back to owner.resume.
 */
package app.ui

import kotlin.coroutines.Continuation

class ResumeContinuation14(@JvmField val owner: ComposeState, continuation: Continuation<ResumeContinuation14>) : ContinuationBase(continuation) {

    @JvmField var last: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result1: Any?): Any? {
        result = result1
        label = label or Int.MIN_VALUE
        return owner.resume(this)
    }
}
