/*
 * Keeps the state for a suspending call on owner; invokeSuspend stores the result, sets bit 31 of
 * label and passes itself to resumeFromSuspend.
 */
package app.ui

internal class SuspendContinuation2(
    private val owner: ComposeState,
    completion: Continuation2<SuspendContinuation2>?,
) : ContinuationBase(completion) {
    var result: Any? = null
    var value: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(result: Any) = owner.resumeFromSuspend(this.also { this.result = result; label = label or (1 shl 31) })
}
