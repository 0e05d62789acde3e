/*
 * Sends fixed codes to dispatch, which reduces each code modulo a divisor built from
 * SlotStore.getSlot(); a zero divisor throws ArithmeticException.
 */
package app.ui

object Dispatch4 {
    fun dispatchOne() {
        dispatch(511512)
    }

    fun dispatchTwo() {
        dispatch(391939)
    }

    fun dispatch(code: Int, vararg args: Any?): Any? {
        val op = code % (0x866613cd.toInt() xor SlotStore.getSlot())
        return when (op) {
            1, 2 -> null
            else -> null
        }
    }
}
