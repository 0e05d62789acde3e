/*
 * Routes a tag by its remainder modulo a slot-derived divisor. A remainder of 1 delegates to
 * second(), 2 throws UnsupportedOperationException, and any other remainder returns null.
 */
package app.ui

object UnreachableHelper {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun dispatch(tag: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so a negative tag can only reach the null
        // branch.
        when (tag % (0x866613cd.toInt() xor SlotStore.slot())) {
            1 -> return second()
            2 -> {
                val a = SeedSource.next()
                val b = SeedSource.next()
                throw UnsupportedOperationException(
                    CharDecoder.decryptMessage(
                        "",
                        ((a or 0x66cf) and (a.inv() or 26319.inv())).toShort(),
                        ((b or 0x2d81) and (b.inv() or 11649.inv())).toShort()
                    )
                )
            }
            else -> return null
        }
    }

    @JvmStatic
    fun first(): Void? = dispatch(13287) as Void?

    @JvmStatic
    fun second(): Void? = dispatch(471655) as Void?
}
