/*
 * Holds continuation state for a call to owner.delayFor. Each resume stores the result, forces
 * label's sign bit on, and re-enters delayFor with zero and this object.
 */
package app.ui

internal class DelayedContinuation(private val owner: SuspendStep2Owner, completion: Continuation<in DelayedContinuation>?) : ContinuationBase(completion) {
    var lastResult: Any? = null
    var saved: Any? = null
    var label: Int = 0
    var savedValue: Long = 0L

    override fun invokeSuspend(result : Any?) : Any? {
        lastResult = result
        label = label or Integer.MIN_VALUE;
        var result_ = (owner.delayFor(0L, this) as Any?);
        return result_;
    }
}
