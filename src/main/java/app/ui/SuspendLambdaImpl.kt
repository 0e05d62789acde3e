/*
 * A continuation frame that keeps label, result, value and context across a suspension. Both
 * invokeSuspend and dispatch go through handleCall. handleCall reduces the selector by a divisor
 * taken from SlotStore.slot1() and hands unmatched remainders to the superclass.
 */
package app.ui

import app.ui.SlotStore
import app.ui.FlowOps2

class SuspendLambdaImpl<T>(completion: Continuation2<in SuspendLambdaImpl<*>>?) : ContinuationImpl7(completion) {
    @JvmField var label: Any? = null
    @JvmField var result: Any? = null
    @JvmField var value: Int = 0
    @JvmField var context: Any? = null

    private fun handleCall(selector: Int, vararg p: Any?): Any? {
        val reduced = selector % (0x866613cd.toInt() xor SlotStore.slot1())
        when (reduced) {
            6 -> {
                // The first argument, which is the resumed result on the invokeSuspend path, is
                // stored in label.
                label = p[0]
                // Sets the top bit of value while keeping its lower bits, then suspends with this
                // frame as the continuation.
                value = value or Int.MIN_VALUE
                return FlowOps2.suspend(null as Any?, this)
            }
            else -> return super.dispatch(reduced, *p)
        }
    }

    override fun invokeSuspend(result: Any?): Any? { return handleCall(19935, result) }
    override fun dispatch(selector: Int, vararg p: Any?): Any? { return handleCall(selector, *p) }
}
