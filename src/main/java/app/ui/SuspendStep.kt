/*
 * Holds continuation state for SuspendOperations.execute. Each resume stores the result, sets
 * label's sign bit, and re-enters execute with a null first argument.
 */
package app.ui

internal class SuspendStep<T>(
    completion: Continuation<in SuspendStep<*>>?
) : ContinuationBase(completion) {
    var lastResult: Any? = null
    var saved: Any? = null
    var label: Int = 0
    var savedExtra: Any? = null

    override fun invokeSuspend(result : Any?) : Any? {
        lastResult = result
        label = label or Integer.MIN_VALUE;
        return SuspendOperations.execute(null, this)
    }
}
