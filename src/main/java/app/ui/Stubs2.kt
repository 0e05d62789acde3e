/*
 * Holds a constant false SKIP flag and run(), which calls stub, whose branches all return null.
 */
package app.ui

object Stubs2 {
    @JvmField val SKIP = false

    @JvmStatic
    fun run() { stub(53147) }

    @JvmStatic
    fun stub(tag: Int, vararg args: Any?): Any? = when (tag % (0x866613cd.toInt() xor Constants.seed())) {
        3 -> null
        else -> null
    }
}
