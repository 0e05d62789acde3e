/*
 * Continuation state for SubscriptionHolder.receiveFromSource: on resume it stores the result,
 * sets the label's top bit, and calls receiveFromSource again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ResumableState2(private val isolate: SubscriptionHolder, continuation: Continuation<ResumableState2>?) :
    ContinuationBase(continuation) {
    var origin: Any? = null
    var result: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(onNext: Any?): Any {
        result = onNext
        label = label or 0x80000000.toInt()
        return isolate.receiveFromSource(this)
    }
}
