/*
 * Continuation state for a suspending collect on a SafeFlow. It holds the resumed result, a label
 * and a spare slot, and restarts collection with itself each time it is resumed.
 */
package app.ui

class CollectSuspendLambda8(@JvmField val target: SafeFlow, completion: Continuation2?) : ContinuationBase(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var slot: Any? = null

    private fun dispatchInternal(i: Int, vararg os: Any?): Any? {
        // Call codes are reduced by a key that is only known at runtime
        val key = i % (0x866613cd.toInt() xor DispatchKey.value())
        when (key) {
            6 -> {
                result = os[0]
                // The sign bit in label marks a resume, so collect is re-entered with this
                // continuation and its stored result.
                label = label or Int.MIN_VALUE
                return target.collect(null, this)
            }
            else -> return super.dispatch(key, *os)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Resuming takes the same dispatch path as outside calls, with the result as the only
        // argument.
        return dispatchInternal(491588, o)
    }

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchInternal(i, *os)
    }
}
