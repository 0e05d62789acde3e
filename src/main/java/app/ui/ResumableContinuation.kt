/*
 * When resumed, invokeSuspend stores the value in result and sets the label's sign bit while
 * keeping its lower bits, so label 1 becomes 0x80000001. It then re-enters
 * CacheValueRunner.execute with this object as its last argument.
 */
package app.ui

class ResumableContinuation<T, V : CacheValue>(
    completion: Continuation<in ResumableContinuation<*, *>>?
) : ContinuationBase(completion as Continuation<Any?>?) {

    var firstField: Any? = null
    var secondField: Any? = null
    var label: Int = 0
    var savedA: Any? = null
    var result: Any? = null
    var savedB: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or 0x80000000.toInt()
        return CacheValueRunner.execute(
            null,
            null,
            0L,
            null,
            this
        )
    }
}
