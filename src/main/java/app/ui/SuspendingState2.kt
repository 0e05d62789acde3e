/*
 * Keeps the saved values and the resume label for a suspended FlowOperators.proceed call.
 */
package app.ui

internal class SuspendingState2(completion: Continuation2) : ContinuationImpl7(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var label: Int = 0
    var result: Any? = null
    var savedThird: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // This sets the sign bit of label and keeps its lower bits. It then re-enters proceed with
        // this object as the continuation.
        label = label or Int.MIN_VALUE
        return FlowOperators.proceed(null as RenderController5?, null as LayoutSlot?, null as LayoutSlot?, null, this)
    }
}
