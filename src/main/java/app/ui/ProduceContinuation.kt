/*
 * Continuation for ChannelSuspension.suspend; invokeSuspend saves the result in pending, sets the
 * highest bit of label and calls suspend again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ProduceContinuation<T>(
    completion: Continuation<Unit>?,
) : ContinuationBase(completion) {

    var flag: Boolean = false
    var label: Int = 0
    var pending: Any? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        pending = result
        label = label or Integer.MIN_VALUE
        return ChannelSuspension.suspend(null, null, false, this)
    }
}
