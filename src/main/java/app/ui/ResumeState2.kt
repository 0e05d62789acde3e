/*
 * Continuation frame for SuspendingOwner.resume: on resumption it keeps the result and flags the
 * state.
 */
package app.ui

class ResumeState2(
    @JvmField var `outer`: SuspendingOwner,
    completion: Continuation2<Any?>?,
) : ContinuationImpl7(completion) {
    @JvmField var state: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        // Re-enters resume with a null first argument and this frame as its continuation.
        return outer.resume(
              null,
              this as Continuation2<Nothing?>
        )
    }
}
