/*
 * Saves the resumed result, sets the sign bit of state, and calls owner.collect with null and
 * itself.
 */
package app.ui

class ResumeSuspendContinuation(val owner: StateCollector2, continuation: Continuation2?) : ContinuationImpl7(continuation)
{
    var result: Any? = null

    var state: Int = 0

    var lastValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Int.MIN_VALUE
        return owner.collect(null, this)
    }

}
