/*
 * Implements a clock whose nanoTime reads System.nanoTime through a keyed dispatch method. That
 * method returns null for any key it does not handle.
 */
package app.ui

object SystemNanoClock : BaseClock() {

    // Runs the operation selected by the key's remainder
    private fun dispatchIndexed(key: Int, vararg args: Any?): Any? {
        val normalized = key % (0x866613cd.toInt() xor SlotStore.seedValue())
        val result: Any?
        when (normalized) {
            1 -> result = System.nanoTime()
            else -> return null
        }
        return result
    }

    /**
     * The cast fails whenever the remainder selects no case, because dispatchIndexed then returns
     * null.
     */
    final override fun nanoTime(): Long = dispatchIndexed(411867) as Long

    override fun dispatchAny(key: Int, vararg args: Any?): Any? = dispatchIndexed(key, *args)
}
