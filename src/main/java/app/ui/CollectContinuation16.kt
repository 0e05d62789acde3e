/*
 * Resumes a suspended flow.collect call by saving the result and calling collect again with this
 * object.
 */
package app.ui

internal class CollectContinuation16(
    private val flow: FlowOperator,
    continuation: Continuation2<*>
) : ContinuationBase(continuation) {

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and keeps label's lower bits.
        this.label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
