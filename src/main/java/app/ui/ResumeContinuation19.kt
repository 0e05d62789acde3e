/*
 * Continuation for the owner's collect: stores the resumed result, sets the label's sign bit, then
 * re-enters collect with itself.
 */
package app.ui

class ResumeContinuation19(private val owner: DistinctCollector2, continuation: Continuation<Any>?) : ContinuationBase(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(res: Any): Any? {
        result = res
        label = label or Int.MIN_VALUE
        return owner.collect(null,this)
    }
}
