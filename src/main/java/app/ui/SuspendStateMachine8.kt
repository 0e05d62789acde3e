/*
 * Continuation that holds the state of a suspending PathBuilderOwner.build call. When resumed, it
 * stores the result, flags state, and calls build again, passing itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendStateMachine8(
    completion: Continuation<Any?>?
) : ContinuationImpl7(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var state = 0
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var receiver: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The OR keeps the existing low bits and sets only the sign bit, so state turns negative.
        state = state or Integer.MIN_VALUE
        return PathBuilderOwner.build(null, 0.0f, null, null, this)
    }
}
