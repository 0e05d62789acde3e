/*
 * When resumed, stores the result, sets the sign bit of slot and re-enters Outcome2Owner.lock. Any
 * return other than the suspension marker is decoded.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class ResumableContinuation2<E>(
    @JvmField val owner: Outcome2Owner<E>,
    uCont: ContinuationHandle<in ResumableContinuation2<*>>
) : ContinuationBase(uCont as ContinuationHandle<Any?>) {
    @kotlin.jvm.JvmField
    var slot: Int = 0

    @kotlin.jvm.JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit to mark the state as resumed.
        slot = slot or Int.MIN_VALUE
        val r = Outcome2Owner.lock(owner, this)
        // The suspension marker is returned unchanged, so the caller goes on suspending.
        if (r !== SuspendMarkers.suspended()) return Outcome2.decode(r)
        return r
    }
}
