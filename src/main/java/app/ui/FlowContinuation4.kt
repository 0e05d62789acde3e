/*
 * Holds the suspended state of FlowOps.run and re-enters it with the received result when resumed.
 */
package app.ui

import kotlin.coroutines.Continuation

class FlowContinuation4(completion: Continuation<Any?>?) : ContinuationImpl7(completion) {
    var owner: Any? = null
    var result: Any? = null
    var label: Int = 0
    var captured: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowOps.run(null, 0L, null, this)
    }
}
