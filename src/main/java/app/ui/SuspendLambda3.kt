/*
 * Continuation state holder. When resumed, invokeSuspend stores the value, sets the sign bit of
 * flags and re-enters ResumeHelper.resume with itself.
 */
package app.ui

internal class SuspendLambda3<T, R>(completion: Continuation2<Any?>?) : ContinuationImpl7(completion) {
    internal var result: Any? = null
    internal var flags: Int = 0
    internal var extra: Any? = null

    override fun invokeSuspend(p0: Any?): Any? {
        result = p0
        flags = flags or Integer.MIN_VALUE
        return ResumeHelper.resume(null, null, null, this)
    }
}
