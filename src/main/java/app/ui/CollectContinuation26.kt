/*
 * Holds the resume state of a suspended flow.collect call and, when resumed, re-enters collect
 * with itself.
 */
package app.ui

class CollectContinuation26(
    @JvmField val flow: FlowSource,
    continuation: Continuation2<*>?
) : ContinuationBase(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedState: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the high bit of label marks the re-entry as a resumption rather than a first
        // call.
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
