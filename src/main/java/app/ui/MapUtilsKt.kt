/*
 * Routes two map operations through one integer-coded dispatcher.
 */
package app.ui

object MapUtilsKt {
    fun <K, V> Map<out K, V>.getOrDefault(k: K, defaultValue: V): V =
        dispatch(225863, this, k, defaultValue) as V

    fun <K, V> Map<out K, V>.remove(k: K, v: V): Boolean =
        dispatch(378653, this, k, v) as Boolean

    /**
     * The branch is the opcode's remainder modulo a divisor computed at runtime: remainder 1 reads
     * with a default, remainder 2 removes a key only when it maps to the given value, and any
     * other remainder yields null.
     */
    fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.slot1())) {
        1 -> { val m = args[0] as Map<Any?, Any?>; m.getOrDefault(args[1], args[2]) }
        2 -> { val m = args[0] as MutableMap<Any?, Any?>; m.remove(args[1], args[2]) }
        else -> null
    }
}
