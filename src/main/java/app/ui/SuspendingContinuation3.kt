/*
 * Continuation used by a SuspendingDensity. Each resumption records the result and hands control
 * back to the owner's resumeFrom.
 */
package app.ui

internal class SuspendingContinuation3(
    private val owner: SuspendingDensity,
    completion: Continuation2<SuspendingContinuation3>
) : ContinuationImpl7(completion) {

    var result: Any? = null
    var label: Int = 0
    var pending: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.resumeFrom(this)
    }
}
