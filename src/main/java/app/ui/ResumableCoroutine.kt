/*
 * A continuation that records the resumed result, sets the sign bit of label, and re-enters
 * outer.proceed with itself.
 */
package app.ui

class ResumableCoroutine(
    @JvmField val outer: SuspendingHost,
    completion: Continuation2<Any?>?
) : ContinuationBase(completion as Continuation2<Any?>?) {

    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var spare: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.proceed(null, this)
    }
}
