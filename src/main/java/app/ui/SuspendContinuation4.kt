/*
 * Continuation that stores each resume result, sets state's sign bit, then re-enters the owner's
 * measure with 0f.
 */
package app.ui

class SuspendContinuation4(
    private val owner: MeasureOwner,
    completion: Continuation2?
) : ContinuationBase(completion) {
    @JvmField var pending: Any? = null
    @JvmField var state: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR keeps the lower bits intact.
        this.state = this.state or Int.MIN_VALUE
        return MeasureOwner.measure(owner, 0f, this)
    }
}
