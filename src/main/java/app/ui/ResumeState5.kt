/*
 * Continuation state for a suspending call that stores each resumed result and label, then
 * re-enters FloatBits2.execute with itself as the continuation.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class ResumeState5(completion: Continuation2<in ResumeState5>?) :
    ContinuationImpl7(completion as Continuation2<Any?>?) {
    var result: Any? = null
    var label = 0
    var aux: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FloatBits2.execute(null, 0L, 0, this)
    }
}
