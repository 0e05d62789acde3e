/*
 * Resumes OwnerState.awaitState: it stores the resumed value, sets the top bit of state and calls
 * awaitState again, passing itself.
 */
package app.ui

/** Continuation that resumes [OwnerState.awaitState]. */
private class ContinuationWrapper3(val owner: OwnerState, completion: Continuation2<Any?>?) : ContinuationImpl7(completion) {
    var timeout: Float = 0.0f
    var result: Any? = null
    var state: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this@ContinuationWrapper3.result = result
        state = state or Integer.MIN_VALUE
        return owner.awaitState(0L, this)
    }
}
