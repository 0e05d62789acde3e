/*
 * Holds the state of a suspended call into the owner's emit: label and result persist between
 * resumptions. Both entry points, invokeSuspend and callById, go through one dispatcher that
 * routes by a computed index.
 */
package app.ui

class FlowContinuation(
    val owner: FlowCollector3,
    completion: Continuation2
) : ContinuationBase(completion) {
    var label: Int = 0
    var result: Any? = null

    // Routes indexed calls; index 6 stores the result and resumes the owner's emit.
    private fun handleCall(id: Int, vararg args: Any?): Any? {
        // The divisor mixes a constant with SlotStore.next(), so the branch taken is decided at
        // call time; any index other than 6 goes to the base class.
        val index = id % (0x866613cd.toInt() xor SlotStore.next())
        return when (index) {
            6 -> {
                result = args[0]
                // ORing in Integer.MIN_VALUE sets the top bit and keeps the lower label bits
                // unchanged.
                label = label or Integer.MIN_VALUE
                owner.emit(null, this)
            }
            else -> super.callById(index, *args)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return handleCall(544732, result)
    }

    override fun callById(id: Int, vararg args: Any?): Any? {
        return handleCall(id, *args)
    }
}
