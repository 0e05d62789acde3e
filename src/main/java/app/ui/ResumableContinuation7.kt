/*
 * Continuation for a suspending call into FlowBuilder.await. result, label and data hold its state
 * between suspensions, and invokeSuspend resumes it by routing the incoming value through
 * dispatchBase.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ResumableContinuation7<T>(completion: Continuation<Any?>?) : ContinuationImpl7(completion) {
    var result: Any? = null

    var label: Int = 0

    var data: Any? = null

    override fun dispatchBase(selector: Int, vararg values: Any?): Any? {
        val n = selector % (0x866613CD.toInt() xor SlotStore.slotValue())
        return if (n == 6) {
            this.result = values[0]
            // Sets the sign bit of label.
            this.label = -1 - (-1 - this.label and (-1 - Int.MIN_VALUE))
            FlowBuilder.await(null, this)
        } else {
            // Unmatched selectors reach the base class already reduced to their remainder, not as
            // the original selector.
            super.dispatchBase(n, *values)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? = this.dispatchBase(484945, p1)
}
