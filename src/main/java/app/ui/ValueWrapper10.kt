/*
 * Wraps a one-argument function so that equals, hashCode, accept and key all route through
 * handleCall by call code. Equality and hashing are based on key().
 */
package app.ui

class ValueWrapper10(
   @JvmField val function: Function1<Any?, *>
) : Keyed, ValueSource {

    // Routes a call code to the member it stands for
    private fun handleCall(code: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (code % (0x866613cd.toInt() xor DispatchSeed.modulusKey())) {
            642 -> {
                val other = args[0]
                // Equal only to another Keyed ValueSource whose key() equals this one's.
                result = if (other is Keyed && other is ValueSource) key() == other.key() else false
            }
            1175 -> result = key().hashCode()
            5954 -> {
                val value = args[0]
                // Passes the value to the wrapped function; the result stays null.
                function.invoke(value)
            }
            // Returns the wrapped function itself.
            5988 -> result = function
            else -> return null
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return handleCall(140145, other) as Boolean
    }

    override fun hashCode(): Int = handleCall(200465) as Int

    override fun accept(value: Any?) {
        handleCall(656968, value)
    }

    override fun dispatch(code: Int, vararg args: Any?): Any? = handleCall(code, *args)

    override fun key(): Function<*> = handleCall(544071) as Function<*>
}
