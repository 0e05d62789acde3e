/*
 * Resumes LongIterableFlow.collect after a suspension by storing the resumed value in result and
 * calling collect again with itself as the continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

// Continuation of LongIterableFlow.collect: stores the result and re-enters collect
class CollectCoroutine4(
    @JvmField val flow: LongIterableFlow,
    completion: Continuation<Any?>?
) : SuspendContinuation(completion) {
    @JvmField var result: Any? = null
    @JvmField var savedLocal: Any? = null
    @JvmField var label: Int = 0
    @JvmField var savedState: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
