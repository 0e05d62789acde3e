/*
 * Wraps a single-argument function and sends equals, hashCode, setKey, key and dispatch through
 * one private switch. Each of the first four passes a fixed id and casts whatever comes back.
 */
package app.ui

class ForwardingWrapper2(val function: SingleArgFunction<Any?, Any>) :
    Keyed, Comparable2 {

    private fun route(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor depends on DispatchKeySource at run time. Any remainder that matches no case
        // returns null, and a null result fails the casts in the callers.
        when (id % (0x866613cd.toInt() xor DispatchKeySource.value())) {
            642 -> {
                val other = args[0]
                // An object that is not both Keyed and Comparable2 always compares unequal.
                result = if (other is Keyed && other is Comparable2) key() == other.key() else false
            }
            1175 -> result = key().hashCode()
            5954 -> {
                val value = args[0]
                function.invoke(value)
            }
            5988 -> result = function
            else -> return null
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return route(120216, other) as Boolean
    }

    override fun hashCode(): Int {
        return route(519329) as Int
    }

    override fun setKey(value: Any?) {
        route(417820, value)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }

    override fun key(): Value2<*> {
        return route(371353) as Value2<*>
    }
}
