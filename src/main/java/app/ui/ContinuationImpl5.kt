/*
 * Holds the resumable state of a suspended Outer.invokeInternal call; invokeSuspend stores the
 * result, flags the label and re-enters that method with itself.
 */
package app.ui

class ContinuationImpl5<R>(
    val owner: Outer,
    completion: Continuation2?,
) : ContinuationImpl7(completion) {
    var started = false
    var result: Any? = null
    var label = 0
    var stateA: Any? = null
    var stateB: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks a resumed call.
        this.label = label or Int.MIN_VALUE
        return owner.invokeInternal(null, this)
    }
}
