/*
 * Keeps the saved locals and resume label of a suspended FloatHelper.run call; resuming stores the
 * incoming result and re-enters run with this object.
 */
package app.ui

/**
 * Continuation state for [FloatHelper.run].
 */
class FloatStateContinuation(continuation: Continuation<in FloatStateContinuation>?) :
    ContinuationImpl7(continuation as Continuation<Any?>?) {

    @JvmField
    var floatValue: Float = 0.0f
    @JvmField
    var result: Any? = null
    @JvmField
    var data: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so run can read the value the suspended call produced.
        this.data = result
        // Sign bit marks this continuation as resumed
        label = label or Int.MIN_VALUE
        return FloatHelper.run(null, 0.0f, null, null, null, this)
    }

}
