/*
 * Continuation that records the resume result, flags its label and re-enters FlowBuilder.await,
 * passing itself.
 */
package app.ui

class SuspendStateMachine6<T>(completion: Continuation<*>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower step bits.
        this.label = this.label or Int.MIN_VALUE
        return FlowBuilder.await(null, this)
    }
}
