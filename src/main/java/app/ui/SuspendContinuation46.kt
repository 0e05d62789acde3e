/*
 * Stores the suspended state of SubscriberState.handle, including its saved arguments, result and
 * resume label.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendContinuation46(val owner: SubscriberState, continuation: Continuation<Any?>?) :
    ContinuationBase(continuation) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var result: Any? = null
    var label: Int = 0
    var arg3: Any? = null
    var arg4: Any? = null
    var arg5: Any? = null
    override fun invokeSuspend(o: Any): Any {
        this.result = o
        // Setting the sign bit flags a resumption; handle is re-entered with null arguments and
        // reads its state from this object.
        this.label = this.label or Int.MIN_VALUE
        return SubscriberState.handle(owner, null, null, this)
    }
}
