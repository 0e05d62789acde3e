/*
 * Wraps fn so that equality, hashing and observation all run through dispatch. Case 642 compares
 * the key of another ValueObserver that is also Comparable2, 1175 hashes the key, 5954 calls fn
 * with the value, and 5988 returns fn.
 */
package app.ui

class ValueWrapper5(@JvmField val fn: (Any?) -> Any?) : ValueObserver, Comparable2 {

    // Routes calls through an operation code reduced by a runtime modulus.
    private fun dispatch(op: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (op % (0x866613cd.toInt() xor CipherBase.value())) {
            642 -> {
                val other = args[0]
                result = if (other is ValueObserver && other is Comparable2) key() == other.key() else false
            }
            1175 -> result = key().hashCode()
            5954 -> {
                val value = args[0]
                fn.invoke(value)
            }
            5988 -> result = fn
            else -> return null
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return dispatch(27214, other) as Boolean
    }

    override fun hashCode(): Int {
        return dispatch(280181) as Int
    }

    /**
     * Case 5954 leaves result null, so the output of fn is discarded.
     */
    override fun accept(value: Any?) {
        dispatch(59098, value)
    }

    override fun route(op: Int, vararg args: Any?): Any? {
        return dispatch(op, *args)
    }

    override fun key(): Function<*> {
        return dispatch(185349) as Function<*>
    }
}
