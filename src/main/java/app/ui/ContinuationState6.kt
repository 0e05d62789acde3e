/*
 * Continuation that holds result, label and params between suspensions and hands itself back to
 * SuspendOwner.resume when it is resumed.
 */
package app.ui

internal class ContinuationState6(
    private val owner: SuspendOwner,
    completion: Continuation2<in ContinuationState6>,
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var label: Int = 0
    var params: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit changes; the lower bits of label keep their value.
        label = label or Integer.MIN_VALUE
        return owner.resume(this)
    }
}
