/*
 * A continuation that holds three spilled arguments, a label and a result. Each resume stores the
 * result, sets the sign bit of label and calls FlowOperators.resume again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ResumeState4(
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowOperators.resume(null, null, null, null, this)
    }
}
