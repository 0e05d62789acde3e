/*
 * Wraps a result callback as a Runnable; running it sends a fixed code through a dispatch method
 * that can pass the callback to CallbackDispatcher, and every call returns null.
 */
package app.ui

class DispatchRunnable2(callback: ResultCallback<in Long>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val callback: ResultCallback<Long> = callback as ResultCallback<Long>

    // Selects the operation from the call code.
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        // The remainder against a seed-derived divisor picks the branch, and any code that doesn't
        // land on 2003 does nothing.
        when (code % (0x866613cd.toInt() xor DispatchSeed.value())) {
            2003 -> {
                CallbackDispatcher.dispatch(callback)
                return null
            }
            else -> return null
        }
    }

    override fun run() {
        dispatch(354082)
    }

    fun dispatchCall(code: Int, vararg args: Any?): Any? {
        return dispatch(code, *args)
    }
}
