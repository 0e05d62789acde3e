/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * owner.emit with 0 and itself.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ResumeContinuation13(
    private val owner: TakeFlow,
    continuation: Continuation<Any?>?
) : ContinuationBase(continuation) {
    private var result: Any? = null
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(0, this)
    }
}
