/*
 * Continuation object that carries a label and the last result for ReplaceableNativeStep. When
 * resumed, it records the result, flags the label and re-enters confirmReplace, passing itself.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class SuspendContinuation17(
    private val step: ReplaceableNativeStep,
    completion: Continuation2<in SuspendContinuation17>?,
) : ContinuationImpl7(completion as Continuation2<Any?>?) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits of the label unchanged.
        label = label or Int.MIN_VALUE
        return step.confirmReplace(this)
    }
}
