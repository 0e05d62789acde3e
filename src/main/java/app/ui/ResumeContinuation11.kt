/*
 * A continuation that stores the resumed result, sets the top bit of label and re-enters
 * owner.suspendCall with itself.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class ResumeContinuation(
    val owner: CallbackHost,
    completion: Resumable<*>?
) : ResumableImpl(completion as Resumable<Any?>?) {

    var result: Any? = null
    var firstSpill: Any? = null
    var label: Int = 0
    var secondSpill: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // state.
        label = label or Int.MIN_VALUE
        return owner.suspendCall(null, this)
    }
}
