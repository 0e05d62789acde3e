/*
 * Holds resume state for ResumableBlock: invokeSuspend records the result, flags label and
 * re-enters block.run with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ValidationContinuation(
    private val block: ResumableBlock,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion) {

    var label: Int = 0
    var result: Any? = null
    var lastResult: Any? = null
    var savedState: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return block.run(null, this)
    }
}
