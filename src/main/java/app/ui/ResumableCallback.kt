/*
 * Continuation frame that stores the resumed result and sets label's sign bit before re-entering
 * outer.select, passing itself as the frame.
 */
package app.ui

class ResumableCallback(@JvmField val outer: ResumableOwner, completion: Resumable<Any?>) : ContinuationFrame(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilled: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.select(null, this)
    }
}
