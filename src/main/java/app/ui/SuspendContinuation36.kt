/*
 * The continuation frame for SuspendWrapper2.await. On resume it stores the result, sets the sign
 * bit of label and calls await again, passing itself.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendContinuation36(
    @JvmField
    val `this$0`: SuspendWrapper2,
    completion: Continuation<Any?>
) : ContinuationImpl7(completion) {
    var result: Any? = null

    var label: Int = 0

    var `L$0`: Any? = null

    override fun invokeSuspend(`$result`: Any): Any {
        this.result = `$result`
        // Setting the sign bit turns, for example, label 1 into 0x80000001.
        label = label or Int.MIN_VALUE
        return `this$0`.await(null, this)
    }
}
