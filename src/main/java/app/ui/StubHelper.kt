/*
 * Stub whose dispatch returns null for every code; stub calls it and discards the result.
 */
package app.ui

object StubHelper {

    fun stub() {
        dispatch(139504)
    }

    fun dispatch(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.getSlot1())) {
            1 -> {
                return null
            }
            else -> return null
        }
    }
}
