/*
 * Stores each resumed result, sets the sign bit of labelState, then calls ResumeSupport.resume
 * with itself.
 */
package app.ui

class ResumeContinuation18<E>(
    completion: Continuation2<*>
) : ContinuationBase(completion) {
    var labelState = 0
    var value: Any? = null
    var continuation: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        labelState = labelState or Int.MIN_VALUE
        return ResumeSupport.resume(null, this)
    }
}
