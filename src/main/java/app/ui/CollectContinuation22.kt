/*
 * Keeps the suspended state of an ArrayFlow2 collection. Six public slots hold values across
 * suspension. Both invokeSuspend and dispatch go through dispatchState, which either re-enters
 * collect with this object or passes the code to the parent class.
 */
package app.ui

// Continuation state for ArrayFlow2.collect
public class CollectContinuation22(
    public val flow: ArrayFlow2,
    c: Continuation2<*>?
) : ContinuationImpl7(c) {
    public var first: Any? = null

    public var state: Int = 0

    public var label: Int = 0

    public var result: Any? = null

    public var value: Any? = null

    public var index: Int = 0

    // Code 6 stores the result, marks the label and resumes collection.
    private fun dispatchState(i: Int, vararg os: Any?): Any? {
        // The code is reduced modulo a value mixed with SlotStore.nextSlot(), so the branch that a
        // given i reaches depends on that call.
        val i1 = i % (0x866613cd.toInt() xor SlotStore.nextSlot())
        when (i1) {
            6 -> {
                result = os[0]
                // Equal to label or Int.MIN_VALUE, since -1 - x is x.inv(); only the sign bit
                // changes.
                label = -1 - (-1 - label and -1 - Int.MIN_VALUE)
                return flow.collect(null, this)
            }
            else -> return super.dispatch(i1, *os)
        }
    }

    public override fun invokeSuspend(o: Any?): Any? {
        return dispatchState(139509, o)
    }

    public override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchState(i, *os)
    }
}
