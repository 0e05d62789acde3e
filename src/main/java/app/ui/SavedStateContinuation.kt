/*
 * Continuation state for SliderCoroutines.slider: each resume stores the result, sets the label's
 * sign bit, and re-enters slider with this object.
 */
package app.ui

internal class SavedStateContinuation(completion: Continuation<*>?) : ContinuationBase(completion) {
    var result: Any? = null
    var label = 0
    var statusCode: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return SliderCoroutines.slider(null, null, this)
    }
}
