/*
 * Compares two values by passing each through selector and giving the two results to the wrapped
 * comparator, so that comparator alone decides the order. compare routes its arguments through
 * dispatch under a fixed key, and invokeByKey exposes dispatch for any key and arguments.
 */
package app.ui

import java.util.Comparator

class MappedComparator<T>(
    val comparator: Comparator<in Any?>,
    val selector: Function1<T, *>,
) : Comparator<Any?> {
    // Member calls are routed through this switch by key.
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(key: Int, vararg args: Any?): Any? {
        when (key % (0x866613cd.toInt() xor CallKey.value())) {
            486 -> {
                val _a: T = args[0] as T
                val _b: T = args[1] as T
                return comparator.compare(selector(_a), selector(_b))
            }
            else -> return null
        }
    }

    override fun compare(a: Any?, b: Any?): Int {
        return dispatch(565141, a, b) as Int
    }

    fun invokeByKey(key: Int, vararg args: Any?): Any? {
        return dispatch(key, *args)
    }
}
