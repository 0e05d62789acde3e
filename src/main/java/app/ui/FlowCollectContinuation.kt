/*
 * Continuation for a suspended emit call on ValueCollector; resuming stores the result, sets the
 * highest bit of label and calls emit again.
 */
package app.ui

import kotlin.coroutines.Continuation

class FlowCollectContinuation(
    private val owner: ValueCollector,
    completion: Continuation<Unit>?,
) : ContinuationBase(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
