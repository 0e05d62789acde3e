/*
 * Holds the suspended state of OptionRegistry.collect. On resume it stores the result, sets the
 * label's sign bit and calls collect again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

/** Continuation of [OptionRegistry.collect]. */
class FlowContinuation3(
    val owner: OptionRegistry,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    var owner2: Any? = null
    /** State-machine label. */
    var label: Int = 0
    /** Result handed to [invokeSuspend]. */
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // This keeps the low bits and makes label negative; for example, 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return OptionRegistry.collect(owner, this)
    }
}
