/*
 * Supplies the exception and description for a ContextElementImpl tied to a ChannelBase, routing
 * both through one op-code dispatch.
 */
package app.ui

class ErrorSource<T>(exception: Continuation2<in T>, val channel: ChannelBase) : ContextElementImpl<T>(exception, 1) {

    /**
     * The fallback job reaches the dispatch as its only argument.
     */
    override fun createException(fallback: Job): Throwable = function5(73083, fallback) as Throwable

    override fun describe(): String = function5(106302) as String

    private fun function5(op: Int, vararg args: Any?): Any? {
        // The divisor depends on SlotStore's current slot, so which case an op reaches is fixed
        // only at run time.
        val slot = op % (0x866613cd.toInt() xor SlotStore.currentSlot().toInt())
        return when (slot) {
            10 -> {
                val f = args[0] as Job
                val state = channel.peekState()
                // A finishing state's cause comes first, then a failed state's cause, then the fallback's.
                (if (state is FinishingState) state.getErrorCause() else null)
                    ?: if (state is ExceptionalState) state.cause else f.createFallback()
            }
            14 -> {
                // The description text is decoded with a key derived from the current seed.
                val seed = Seeds.currentSeed().toInt()
                "".decoded((0x7748 and seed or (seed.inv() and 0x7748.inv())).toShort())
            }
            else -> super.invoke(slot, *args)
        }
    }

    override fun invoke(op: Int, vararg args: Any?): Any? {
        return function5(op, *args)
    }
}
