/*
 * Continuation that resumes owner.collect: invokeSuspend routes the outcome to slot 6, which
 * stores it and re-enters collect with this continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class CollectCallContinuation(
    private val owner: CollectingFlow,
    completion: Continuation<*>?
) : ContinuationImpl2(completion) {
    var label = 0
    var result: Any? = null

    // Routes numbered member calls; slot 6 resumes collection of the owner.
    private fun handle(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor Constants.value())
        when (index) {
            6 -> {
                result = args[0]
                // Setting the sign bit of label marks this call to collect as a resumption.
                label = label or Int.MIN_VALUE
                return owner.collect(null, this)
            }

            else -> return super.dispatchCall(index, *args)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        return handle(132866, outcome)
    }

    override fun dispatchCall(id: Int, vararg args: Any?): Any? {
        return handle(id, *args)
    }
}
