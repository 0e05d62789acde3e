/*
 * Routes a comparison through an opcode dispatcher that calls compareTo when the opcode's
 * remainder is 1 and returns null otherwise.
 */
package app.ui

object CompareHelper {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(opcode: Int, vararg args: Any?): Any? {
        return when (opcode % (0x866613cd.toInt() xor Constants.mask())) {
            1 -> (args[0] as Comparable<Any?>).compareTo(args[1])
            else -> null
        }
    }

    @JvmStatic
    fun <T> compare(comparable: Comparable<T>, other: T): Int {
        return dispatch(498226, comparable, other) as Int
    }
}
