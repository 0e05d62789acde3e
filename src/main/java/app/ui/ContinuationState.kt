/*
 * Resumption frame for awaitFrame: invokeSuspend stores the resumed value, sets the sign bit of
 * stateBits, then re-enters awaitFrame with itself.
 */
package app.ui

internal class ContinuationState(completion: Continuation2<in ContinuationState>) : ContinuationImpl7(completion) {
    var pendingA: Any? = null
    var result: Any? = null
    var stateBits: Int = 0
    var pendingB: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        stateBits = stateBits or Int.MIN_VALUE
        return awaitFrame(null, 0L, this)
    }
}
