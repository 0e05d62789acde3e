/*
 * Wraps a Continuation so that every call reaches the delegate through one numbered switch. Each
 * override passes its own number to dispatch, which reduces it by a value read at run time to pick
 * a branch. The context, setModifier and onCancel calls pass straight through. The compare and
 * finish calls also store state into the owner's stack pointer.
 */
package app.ui

internal class DelegatingProxy<Q>(
    @JvmField val owner: Dispatcher27,
    @JvmField val delegate: Continuation<Q>,
    @JvmField val state: Any?,
) : Continuation<Q> {

    // Every interface call is routed through this switch, keyed by the call's number.
    private fun dispatch(method: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // A remainder with no branch returns null, so overrides that cast the result, such as
        // context and compare, would throw.
        when (method % (SlotStore.slot31() xor 0x866613cd.toInt())) {
            794 -> result = delegate.context

            3205 -> {
                val modifier = args[0] as Modifier
                delegate.setModifier(modifier)
            }

            3582 -> {
                val first = args[0]
                val second = args[1]
                // With assertions on, the owner's stack pointer must still hold OP_CREATE before a
                // compare, and state is stored only when the delegate's compare returns true.
                if (DebugFlags.assertionsEnabled() && Dispatcher27.stackPointer().get(owner) !== OP_CREATE) {
                    throw AssertionError()
                }
                val selected = delegate.compare(first, second)
                if (selected) {
                    Dispatcher27.stackPointer().set(owner, state)
                }
                result = selected
            }

            4742 -> {
                val value = args[0]
                if (DebugFlags.assertionsEnabled() && Dispatcher27.stackPointer().get(owner) !== OP_CREATE) {
                    throw AssertionError()
                }
                // State is written before the delegate's finish runs, so finish already sees the
                // owner holding it.
                Dispatcher27.stackPointer().set(owner, state)
                delegate.finish(value)
            }

            6512 -> {
                val segment = args[0] as SlotSegment<*>
                val index = args[1] as Int
                delegate.onCancel(segment, index)
            }

            else -> return null
        }
        return result
    }

    override val context: RunContext
        get() = dispatch(638522) as RunContext

    override fun setModifier(modifier: Modifier) {
        dispatch(215781, modifier)
    }

    override fun compare(o: Any?, o1: Any?): Boolean = dispatch(388876, o, o1) as Boolean

    override fun finish(o: Any?) {
        dispatch(522896, o)
    }

    override fun dispatchAny(method: Int, vararg args: Any?): Any? = dispatch(method, *args)

    override fun onCancel(segment: SlotSegment<*>, index: Int) {
        dispatch(19798, segment, index)
    }
}
