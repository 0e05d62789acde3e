/*
 * Holds the state of a suspending call into SuspendingCaller.call. On resume it stores the value,
 * flags the label and re-enters the call with itself as the continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ContinuationState18(
    continuation: Continuation<*>?
) : ContinuationBase(
    continuation as Continuation<Any?>?
) {

    var value: Any? = null
    /**
     * This is the resume label, and handle marks it by setting its sign bit.
     */
    var state = 0
    var result: Any? = null

    /**
     * Branch 6 performs the resumption; every other branch is delegated to
     * ContinuationBase.dispatchBranch.
     */
    private fun handle(selector: Int, vararg args: Any?): Any? {
        val branch = selector % (0x866613cd.toInt() xor DispatchKey.value())
        return when (branch) {
            6 -> {
                result = args[0]
                // Sets the sign bit of the label.
                state = -1 - (-1 - state and -1 - Int.Companion.MIN_VALUE)
                SuspendingCaller.call(null, this)
            }

            else -> super.dispatchBranch(branch, *args)
        }
    }

    /**
     * Resumption enters handle with a fixed selector, and the branch is worked out there.
     */
    override fun invokeSuspend(value: Any?): Any? {
        return handle(398586, value)
    }

    override fun dispatchBranch(selector: Int, vararg args: Any?): Any? {
        return handle(selector, *args)
    }
}
