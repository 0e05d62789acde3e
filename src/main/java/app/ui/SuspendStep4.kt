/*
 * A continuation that stores the resumed value, sets the label's sign bit and re-enters
 * owner.collect with itself as the continuation.
 */
package app.ui

internal class SuspendStep4(
    private val owner: TransitionFlowCollector,
    continuation: Continuation2<Any?>?
) : ContinuationBase(continuation) {
    var result: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
