package app.ui

/**
 * Continuation handed to [ArrayFlow.collect]; resuming it stores the
 * result and calls collect again with this continuation.
 */
class CollectContinuation10(
    private val owner: ArrayFlow,
    completion: Continuation2<*>?,
) : ContinuationBase(completion) {

    var collector: Any? = null
    var savedFirst: Any? = null
    var pendingValue = 0
    var savedSecond: Any? = null

    // Calls are routed by index; the divisor comes from a runtime seed.
    private fun dispatch(index: Int, vararg args: Any?): Any? {
        val slot = index % (0x866613cd.toInt() xor Constants.nextValue())
        return when (slot) {
            6 -> {
                collector = args[0]
                pendingValue = pendingValue or Int.MIN_VALUE
                owner.collect(null, this)
            }
            else -> super.invokeByIndex(slot, *args)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = dispatch(13292, result)

    override fun invokeByIndex(index: Int, vararg args: Any?): Any? = dispatch(index, *args)
}
