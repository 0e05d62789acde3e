/*
 * Holds a suspending call's saved state; invokeSuspend stores the resumed result, sets the label's
 * sign bit and re-enters SuspendingCalls.call.
 */
package app.ui

internal class SuspendState2<E>(
    completion: Continuation2<in SuspendState2<*>>?
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var sink: Any? = null
    var label: Int = 0
    var input: Any? = null
    var other: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.input = result
        this.label = label or Int.MIN_VALUE
        return SuspendingCalls.call(null, null, this)
    }
}
