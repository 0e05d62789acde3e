/*
 * Resumable state for a call to owner.awaitFrame. invokeSuspend stores the delivered value in
 * result and re-enters awaitFrame with this object, so the call can pick up where it stopped.
 */
package app.ui

class SuspendContinuation14(
    @JvmField val owner: ScopeHolder,
    completion: Continuation2<in SuspendContinuation14>
) : ContinuationBase(completion) {
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var spilledFirst: Long = 0L

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var spilledSecond: Long = 0L

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Int.MIN_VALUE
        return owner.awaitFrame(0L, 0L, this)
    }
}
