/*
 * A continuation that stores the resumed result and re-enters DecayAnimatable.settle with itself,
 * passing null, 0.0f and null as the other arguments.
 */
package app.ui

class SuspendRestartContinuation(val owner: DecayAnimatable, continuation: Continuation2<in SuspendRestartContinuation>?) : ContinuationImpl7(continuation) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and leaves its lower bits unchanged before handing this
        // continuation back to settle.
        label = label or Int.MIN_VALUE
        return owner.settle(null, 0.0f, null, this)
    }
}
