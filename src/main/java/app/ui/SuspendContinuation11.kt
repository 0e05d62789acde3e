/*
 * Continuation for a collect call on a SafeCollector2, holding the last result and a label.
 */
package app.ui

class SuspendContinuation11(
    val parent: SafeCollector2,
    delegate: Continuation2?,
) : ContinuationImpl7(delegate)
{
    var result: Any? = null

    var label: Int = 0

    // Routes a call id to its handler; unknown ids go to the base class.
    private fun handleCall(id: Int, vararg args: Any?): Any?
    {
        // Other reduced ids go to super.dispatch with the reduced value, not the original id.
        val reduced = id % (0x866613cd.toInt() xor SlotStore.nextSlot().toInt())
        return when (reduced)
        {
            6    ->
            {
                this.result = args[0]
                // Sets the top bit of label while its lower bits stay as they were, then calls
                // collect again with this same object.
                this.label = label or Int.MIN_VALUE
                parent.collect(value = null, this)
            }

            else -> super.dispatch(reduced, *args)
        }
    }

    final override fun invokeSuspend(result: Any?): Any?
    {
        return handleCall(298941, result)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? = handleCall(id, *args)
}
