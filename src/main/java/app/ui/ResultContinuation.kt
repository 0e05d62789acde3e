/*
 * Stores the resumed value, sets the top bit of state, and re-enters owner.resume with itself.
 */
package app.ui

class ResultContinuation(val owner: ActionContext, chain: TaskContinuation) : ContinuationBase(chain) {

    var result: Any? = null
    var state = 0
    var savedState: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        state = state or Int.MIN_VALUE
        return owner.resume(null, this)
    }
}
