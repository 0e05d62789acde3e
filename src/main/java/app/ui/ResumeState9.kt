/*
 * A continuation that records the resumed value, flags its label and re-enters ResumeHelper.resume
 * with itself.
 */
package app.ui

internal class ResumeState9<E> internal constructor(
    completion: Continuation2<Any?>?
) : ContinuationBase(completion) {
    internal var item: Any? = null

    var nextValue: Any? = null

    internal var label: Int = 0

    var extra: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        item = o
        // Sets the sign bit and keeps the lower bits, so a label of 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return ResumeHelper.resume(null, this)
    }
}
