package app.ui

import kotlin.coroutines.Continuation

/**
 * Continuation for [SourceFlow.collect].
 */
class CollectCallContinuation(
    val flow: SourceFlow,
    completion: Continuation<Any?>?,
) : ContinuationImpl7(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before resuming.
        label = label + Int.MIN_VALUE - (label and 0x80000000.toInt())
        return flow.collect(null, this)
    }

}
